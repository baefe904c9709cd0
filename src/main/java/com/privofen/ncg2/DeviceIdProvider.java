package com.privofen.ncg2;

import android.content.Context;

public interface DeviceIdProvider {
    // 특정 디바이스를 위해서만 지정된 디바이스 아이디가 있는 경우 이를 반환해준다.
    // 없으면 빈값을 반환하도록 한다.
    public String getDetectedId();

    // 특정 디바이스에 대한 세부적인 모델명이 있다면 이 값을 돌려줍니다.
    public String getDetectedName();

    /**
     * The registry uses only providers reporting true here; enable precedes use and release follows
     * it.
     */
    public boolean detect();

    public void enable(Context context);

    public void release();
}
