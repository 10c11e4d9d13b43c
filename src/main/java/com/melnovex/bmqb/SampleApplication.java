/*
 * Starts the app through Tinker's proxy, which runs the named loader class and then delegates to
 * the named application class.
 */
package com.melnovex.bmqb;

import com.tencent.tinker.loader.app.TinkerApplication;

/*
 * Application Like Proxy Class
 */
public class SampleApplication extends TinkerApplication {

    public SampleApplication() {
        super(7, "com.melnovex.bmqb.MyApplication",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
