/*
 * Lets the user crop a picture named by a file path in the launching intent, then returns either a
 * 120x120 Base64-encoded crop or an empty path through setResult. onCreate injects and registers
 * on the bus, then reads the extras and builds the window. It also styles and labels the buttons
 * with colours and strings from configMapper, and hands the path to CropImageView. ImageLoadStatus
 * events on the bus switch the accept button between returning the crop and only closing.
 * onDestroy releases the image view and unregisters from the bus.
 */
package com.galdavan.accountcenter.ui.avatar;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.ImageLoadStatus;
import com.galdavan.accountcenter.configuration.app.ApplicationConfiguration;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.utility.Utility;

import javax.inject.Inject;

public class CropActivity extends Activity {

    /**
     * A ratio of 10:10 keeps the crop frame square, which matches the square 120x120 output.
     */
    private static final int DEFAULT_ASPECT_RATIO_VALUES = 10;
    private CropImageView cropImageView;
    private Button cancel;
    private Button accept;
    private LinearLayout toolbar;
    private TextView instructions;
    private String picturePath;
    private boolean isCamera;
    private static final String ASPECT_RATIO_X = "ASPECT_RATIO_X";
    private static final String ASPECT_RATIO_Y = "ASPECT_RATIO_Y";
    private int mAspectRatioX = DEFAULT_ASPECT_RATIO_VALUES;
    private int mAspectRatioY = DEFAULT_ASPECT_RATIO_VALUES;

    @Inject
    protected ADSNACPlugin plugin;

    @Inject
    protected ConfigMapper configMapper;

    @Inject
    Bus bus;

    @Inject
    protected ApplicationConfiguration appConfig;

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The ratio is saved so a recreated activity can read it back; this class assigns the
        // fields only from their defaults and from restored state.
        savedInstanceState.putInt(ASPECT_RATIO_X, mAspectRatioX);
        savedInstanceState.putInt(ASPECT_RATIO_Y, mAspectRatioY);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Bundle.getInt returns 0 when a key is absent.
        mAspectRatioX = savedInstanceState.getInt(ASPECT_RATIO_X);
        mAspectRatioY = savedInstanceState.getInt(ASPECT_RATIO_Y);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before register and before any configMapper use below, or those
        // fields are null.
        Injector.inject(this);
        bus.register(this);

        picturePath = getIntent().getStringExtra("BitmapImagePath");
        isCamera = getIntent().getBooleanExtra("ISCamera", false);

        // requestWindowFeature has to be called before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ads_activity_crop);

        cropImageView = (CropImageView) findViewById(R.id.adsnac_crop_imageview);

        cancel = (Button) findViewById(R.id.adsnac_crop_cancel);
        cancel.setTextColor(configMapper.get("titleBarColor").toColor());
        cancel.setText(configMapper.get("avatarCropCancel").toString());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = getIntent();
                // Cancel still reports RESULT_OK: the caller detects it by the empty path, and
                // isCamera is echoed back so it knows the picture's source.
                intent.putExtra("BitmapImagePath", "");
                intent.putExtra("ISCamera", isCamera);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        accept = (Button) findViewById(R.id.adsnac_crop_accept);
        accept.setTextColor(configMapper.get("titleBarColor").toColor());
        // Accept starts in crop-and-return mode, and ImageLoadStatus may switch it later.
        setAcceptCTA();

        toolbar = (LinearLayout) findViewById(R.id.adsnac_crop_toolbar);

        instructions = (TextView) findViewById(R.id.adsnac_crop_instructions);
        instructions.setText(configMapper.get("avatarCropTitle").toString());

        cropImageView.setAspectRatio(mAspectRatioX, mAspectRatioY);
        cropImageView.setImageBitmap(picturePath);
    }

    private void setAcceptCTA() {
        accept.setText(configMapper.get("avatarCropAccept").toString());
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String encodedCropImage = saveCroppedImage();
                Intent intent = getIntent();
                // The launching intent is reused, so the result also carries the original extras
                // beside the encoded image.
                intent.putExtra("BitmapEncodedImage", encodedCropImage);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void setCancelCTA() {
        // After a failed load the accept button only closes the activity; no setResult is made
        // here, so the result is whatever was set before, RESULT_CANCELED by default.
        accept.setText(configMapper.get("avatarCancel").toString());
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // These null checks let onDestroy run even when onCreate did not reach these assignments.
        if (cropImageView != null) {
            cropImageView.destroy();
        }
        if (bus != null) {
            bus.unregister(this);
        }
        super.onDestroy();
    }

    private String saveCroppedImage() {
        Bitmap bitmap = cropImageView.getCroppedImage();
        // The crop is scaled to 120x120 whatever its size, and filter false skips bilinear
        // filtering.
        Bitmap croppedImage = Bitmap.createScaledBitmap(bitmap, 120, 120, false);
        return Utility.base64EncodeBitmap(croppedImage);
    }

    @Subscribe
    public void ImageLoadStatus(ImageLoadStatus imageLoadStatus) {
        // A successful load restores crop-and-return mode; a failure switches to close-only mode
        // and shows the configured error toast.
        if (imageLoadStatus.isSuccess()) {
            setAcceptCTA();
        } else {
            setCancelCTA();
            Utility.toast(this, configMapper.get("avatarImageLoadError").toString());
        }
    }
}
