/*
 * An empty interface: code can refer to implementers by this type but call nothing through it.
 */
package app.net.response;

public interface CallResponse {
}
