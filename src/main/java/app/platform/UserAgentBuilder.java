package app.platform;

import java.util.Set;
import java.util.StringJoiner;

public final class UserAgentBuilder {
    public final Set<?> infos;
    public final VersionRegistry registry;

    public UserAgentBuilder(Set<?> infos, VersionRegistry registry) {
        this.infos = infos;
        this.registry = registry;
    }

    /** Each info, then each registry entry, as name/version joined by spaces. */
    public String build() {
        StringJoiner agent = new StringJoiner(" ");
        for (Object info : infos) agent.add(info.toString());
        for (Object info : registry.entries) agent.add(info.toString());
        return agent.toString();
    }
}
