package com.brinozo.ui.base;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.main.event.ActivityResultEvent;
import app.main.event.PermissionResultEvent;

import com.brinozo.app.RobotoApplication;

import core.shared.events.EventBus2;

/**
 * Base of the app's activities. Activity results and permission answers are posted on the bus,
 * so that the fragment that asked receives them; RobotoApplication learns when an activity is
 * resumed or paused.
 */
public class RobotoActivity extends AppCompatActivity {

    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * True when the permission is held. Otherwise asks for it and returns false; the answer comes
     * as a PermissionResultEvent.
     */
    public boolean hasPermissionIfNotRequest(String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{permission}, PERMISSION_REQUEST_CODE);
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        RobotoApplication.activityResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        RobotoApplication.activityPaused();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EventBus2.post(new ActivityResultEvent(requestCode, resultCode, data));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EventBus2.post(new PermissionResultEvent(permissions));
    }
}
