// Stand-in for ARouter's runtime (arouter-api): its real runtime finds routes by scanning the APK's dex files,
// which cannot run on the JVM; this one loads the tables that arouter-compiler generates.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
