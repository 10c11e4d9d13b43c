// Stand-in for ARouter's runtime (arouter-api). The real one finds its route tables by scanning the APK's dex
// files, which can't be done on the JVM; this one loads the tables arouter-compiler generated for module "app"
// (com.alibaba.android.arouter.routes.ARouter$$Root$$app and ARouter$$Interceptors$$app), runs the interceptors in
// priority order unless the postcard takes the green channel, and starts the target activity or returns the provider.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ARouter {
    private static final String TABLES = "com.alibaba.android.arouter.routes.ARouter$$";
    private static final String MODULE = "$$app";
    private static final ARouter INSTANCE = new ARouter();

    private final Map<String, RouteMeta> routes = new HashMap<>();
    private final Map<Class<?>, IProvider> providers = new HashMap<>();
    private final List<IInterceptor> interceptors = new ArrayList<>();
    private Context context;

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public static synchronized void init(Application application) {
        INSTANCE.load(application);
    }

    private void load(Context app) {
        context = app;
        routes.clear();
        providers.clear();
        interceptors.clear();
        try {
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            IRouteRoot root = (IRouteRoot) table("Root");
            if (root != null) {
                root.loadInto(groups);
            }
            for (Class<? extends IRouteGroup> group : groups.values()) {
                group.newInstance().loadInto(routes);
            }
            Map<Integer, Class<? extends IInterceptor>> byPriority = new TreeMap<>();
            IInterceptorGroup interceptorTable = (IInterceptorGroup) table("Interceptors");
            if (interceptorTable != null) {
                interceptorTable.loadInto(byPriority);
            }
            for (Class<? extends IInterceptor> type : byPriority.values()) {
                IInterceptor interceptor = type.newInstance();
                interceptor.init(app);
                interceptors.add(interceptor);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route tables can't be loaded", e);
        }
    }

    /** A generated table, or null where the module has no such annotation. */
    private static Object table(String kind) throws ReflectiveOperationException {
        try {
            return Class.forName(TABLES + kind + MODULE).newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public Postcard build(String path) {
        int end = path.indexOf('/', 1);
        if (!path.startsWith("/") || end < 0) {
            throw new IllegalArgumentException("ARouter path must be /group/name: " + path);
        }
        return new Postcard(path, path.substring(1, end));
    }

    public Object navigation(Context from, final Postcard postcard, final NavigationCallback callback) {
        RouteMeta meta = routes.get(postcard.getPath());
        if (meta == null) {
            if (callback != null) {
                // A lost route reaches only the callback here; ARouter itself, given no callback,
                // hands the postcard to a registered DegradeService instead.
                callback.onLost(postcard);
            }
            return null;
        }
        postcard.setDestination(meta.getDestination());
        postcard.setType(meta.getType());
        postcard.setExtra(meta.getExtra());
        postcard.setPriority(meta.getPriority());
        if (callback != null) {
            callback.onFound(postcard);
        }
        if (meta.getType() == RouteType.PROVIDER) {
            return provider(meta.getDestination());
        }
        // Every route that is not a provider is started as an activity here, whereas ARouter
        // returns a new instance for a fragment route.
        final Context start = from != null ? from : context;
        if (postcard.isGreenChannel()) {
            arrive(start, postcard, callback);
        } else {
            // Interceptors run one after another on the calling thread with no timeout, whereas
            // ARouter runs the chain on its own thread pool and interrupts it when the postcard's
            // timeout passes.
            intercept(0, start, postcard, callback);
        }
        return null;
    }

    private void intercept(final int index, final Context start, final Postcard postcard, final NavigationCallback callback) {
        if (index == interceptors.size()) {
            arrive(start, postcard, callback);
            return;
        }
        interceptors.get(index).process(postcard, new InterceptorCallback() {
            @Override
            public void onContinue(Postcard card) {
                intercept(index + 1, start, card, callback);
            }

            @Override
            public void onInterrupt(Throwable exception) {
                postcard.setTag(exception);
                if (callback != null) {
                    callback.onInterrupt(postcard);
                }
            }
        });
    }

    private void arrive(Context start, Postcard postcard, NavigationCallback callback) {
        Intent intent = new Intent(start, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        if (!(start instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        start.startActivity(intent);
        if (callback != null) {
            callback.onArrival(postcard);
        }
    }

    private synchronized IProvider provider(Class<?> type) {
        IProvider provider = providers.get(type);
        if (provider == null) {
            try {
                provider = (IProvider) type.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            provider.init(context);
            providers.put(type, provider);
        }
        return provider;
    }
}
