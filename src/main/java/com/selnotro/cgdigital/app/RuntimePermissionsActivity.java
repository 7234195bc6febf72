/*
 * Base screen that checks a set of permissions and calls onPermissionsGranted(requestCode) once
 * every one is held, either at once or after the system request returns. If any is missing, it
 * either shows a rationale dialog first or asks straight away.
 */
package com.selnotro.cgdigital.app;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for runtime permissions and reports to the subclass once all of them are granted.
 */
public abstract class RuntimePermissionsActivity extends AppCompatActivity {

    public abstract void onPermissionsGranted(int requestCode);

    public void requestAppPermissions(final String[] requestedPermissions, final int stringId, final int requestCode) {
        // granted stays true only if every permission is already held. showRationale becomes true
        // if the system wants a rationale for any one of them.
        boolean granted = true;
        boolean showRationale = false;
        for (String permission : requestedPermissions) {
            granted = granted && ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
            showRationale = showRationale || ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        // When all are held, the subclass hears at once and no dialog appears. An empty array also
        // lands here, because granted starts true.
        if (granted) {
            onPermissionsGranted(requestCode);
        } else if (showRationale) {
            // The request is made only after the user taps Grant. Dismissing the dialog asks for
            // nothing and reports nothing.
            new AlertDialog.Builder(this)
                    .setMessage(stringId)
                    .setPositiveButton("Grant", (dialog, which) ->
                            ActivityCompat.requestPermissions(this, requestedPermissions, requestCode))
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, requestedPermissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied result returns here without a callback, so the subclass hears nothing on a
        // denial.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // An empty result array is not treated as a grant.
        if (grantResults.length > 0) {
            onPermissionsGranted(requestCode);
        }
    }
}
