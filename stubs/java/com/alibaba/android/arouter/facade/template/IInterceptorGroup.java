// Stand-in for ARouter's runtime (arouter-api): the interceptor table that arouter-compiler generates.
package com.alibaba.android.arouter.facade.template;

import java.util.Map;

public interface IInterceptorGroup {
    void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors);
}
