/*
 * Receives a request's typed result on success or an error message on failure.
 */
package mvp.base;

import com.melnovex.mobile.bean.JsonModel;

/**
 * 请求返回方式
 */
public interface ICallback<T extends JsonModel> {
    void onSuccess(T data);

    void onFailure(String error);
}
