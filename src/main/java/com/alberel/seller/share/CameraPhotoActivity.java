package com.alberel.seller.share;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.example.admin.photolibrary.CameraActivity;
import com.example.admin.photolibrary.Constant;
import com.example.admin.photolibrary.FileUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * Starts either the camera or the photo picker once camera use is allowed, chosen by the "type"
 * intent extra.
 */
@NBSInstrumented
public class CameraPhotoActivity extends CameraActivity{
    public NBSTraceUnit _nbs_trace;

    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing brackets all of onCreate, including the parent's setup.
        NBSTraceEngine.startTracing(getClass().getName());
        // Read before super.onCreate so the value is set before anything the parent class does
        // during creation. A missing extra gives -1.
        type = getIntent().getIntExtra("type", -1);
        super.onCreate(savedInstanceState);
        NBSTraceEngine.exitMethod();
    }

    @Override
    protected void deniedCamera() {

    }

    @Override
    public void allowStartCamera() {
        // Any other type, including the -1 default, starts nothing.
        switch (type) {
            // take a photo
            case Constant.REQUEST_CAMERA:
                startCamera(FileUtils.getDefaultPhotoFile(this));
                break;
            // choose from photos
            case Constant.REQUEST_PHOTOS:
                startPhotos();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        NBSAppInstrumentation.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
