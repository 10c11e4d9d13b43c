package com.melnovex.bmqb.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;

/**
 * 路由的序列化服务。
 */

public class JsonServiceImpl implements SerializationService {

    @Override
    public void init(Context context) {
    }
}
