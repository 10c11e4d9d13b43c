/*
 * Thrown unchecked when a binder class has no layout id; the message names the class.
 */
package mvp.databindingMultiType;

import android.support.annotation.NonNull;

/**
 * <p>Describe: 数据模型对应的顶层DataBind类没有设置布局的异常</p>
 */
public class LayoutIdNotFoundException extends RuntimeException {

    private static final long serialVersionUID = -8622079042852156355L;

    public LayoutIdNotFoundException(@NonNull Class<?> dataBindingBinderClass) {
        // For a class named FooBinder, the message reads "Do you have set the layout id for
        // FooBinder.class?".
        super("Do you have set the layout id for {className}.class?".replace("{className}", dataBindingBinderClass.getSimpleName()));
    }
}
