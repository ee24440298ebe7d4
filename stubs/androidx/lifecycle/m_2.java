// Stand-in for lifecycle's obfuscated Lifecycle.Event: the two events the code sends.
package androidx.lifecycle;

public enum m_2 { ON_PAUSE, ON_STOP }
