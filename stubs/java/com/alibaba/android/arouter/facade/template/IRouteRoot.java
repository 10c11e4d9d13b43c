// Stand-in for ARouter's runtime (arouter-api): the root table that arouter-compiler generates.
package com.alibaba.android.arouter.facade.template;

import java.util.Map;

public interface IRouteRoot {
    void loadInto(Map<String, Class<? extends IRouteGroup>> routes);
}
