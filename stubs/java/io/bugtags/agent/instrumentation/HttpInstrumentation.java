// Stand-in for the Bugtags agent's HttpInstrumentation (not served here): hands the connection back unwrapped.
package io.bugtags.agent.instrumentation;

import java.net.URLConnection;

public class HttpInstrumentation {
    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
