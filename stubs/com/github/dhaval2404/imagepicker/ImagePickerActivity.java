// Stand-in for the dhaval2404 ImagePicker's ImagePickerActivity (not served): gallery or camera, centre-crop, scale, compress.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImagePickerActivity extends Activity {
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("camera_uri");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        if (getIntent().getSerializableExtra("extra.image_provider") == ImageProvider.CAMERA) {
            File file = new File(getCacheDir(), "camera/IMG_" + System.currentTimeMillis() + ".jpg");
            file.getParentFile().mkdirs();
            cameraUri = FileProvider.getUriForFile(this, "com.galsara.live.tv.provider", file);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("camera_uri", cameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri source = cameraUri != null ? cameraUri : data != null ? data.getData() : null;
        // Failures end as RESULT_CANCELED here; the library reports errors with its own
        // RESULT_ERROR code and message.
        setResult(RESULT_CANCELED);
        if (resultCode == RESULT_OK && source != null) {
            try {
                setResult(RESULT_OK, new Intent().setData(process(source)));
            } catch (IOException ignored) {
            }
        }
        finish();
    }

    private Uri process(Uri source) throws IOException {
        Intent in = getIntent();
        int maxWidth = in.getIntExtra("extra.max_width", 0);
        int maxHeight = in.getIntExtra("extra.max_height", 0);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(source, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (maxWidth > 0 && maxHeight > 0 && options.outWidth / (options.inSampleSize * 2) >= maxWidth
                && options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) throw new IOException("Not an image: " + source);
        float cropX = in.getFloatExtra("extra.crop_x", 0f);
        float cropY = in.getFloatExtra("extra.crop_y", 0f);
        // Crops the centre with no crop screen; the library opens uCrop so the user picks the
        // area.
        if (in.getBooleanExtra("extra.crop", false) && cropX > 0f && cropY > 0f) {
            int width = Math.max(1, Math.min(bitmap.getWidth(), Math.round(bitmap.getHeight() * cropX / cropY)));
            int height = Math.max(1, Math.min(bitmap.getHeight(), Math.round(width * cropY / cropX)));
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        }
        float scale = Math.min(maxWidth > 0 ? (float) maxWidth / bitmap.getWidth() : 1f,
                maxHeight > 0 ? (float) maxHeight / bitmap.getHeight() : 1f);
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        long maxSize = in.getLongExtra("extra.image_max_size", 0L);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (maxSize > 0 && bytes.size() > maxSize && quality > 0);
        File file = new File(getCacheDir(), "image_picker/IMG_" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        }
        return Uri.fromFile(file);
    }

    private Bitmap decode(Uri source, BitmapFactory.Options options) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(source)) {
            if (in == null) throw new IOException("Cannot open " + source);
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
