// Stand-in for the lzy ImagePicker library (not served here): the picking screen. It lists the
// device's images from MediaStore (newest first) in a grid, with a camera cell first when the
// picker's showCamera is on. Multi mode toggles up to selectLimit images and returns them with
// "完成"; single mode returns the tapped image at once, cropped when crop is on (a centred cut of
// focusWidth:focusHeight, scaled to outPutX x outPutY; no crop screen). With the extra TAKE it opens
// the camera at once; a photo (the camera app's returned bitmap, saved as a file) is returned
// straight away. The result is RESULT_CODE_ITEMS with an ArrayList of ImageItem in
// EXTRA_RESULT_ITEMS. The extra IMAGES (a list of ImageItem) starts with those images picked.
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageGridActivity extends Activity {
    /** Boolean extra: open the camera at once instead of the grid. */
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    /** Extra (a list of ImageItem): images shown as already picked. */
    public static final String EXTRAS_IMAGES = "IMAGES";
    private static final int REQUEST_CAMERA = 1001, REQUEST_PERMISSION = 1002;

    private final ImagePicker picker = ImagePicker.getInstance();
    private final List<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private final GridAdapter adapter = new GridAdapter();
    private TextView done;
    private boolean takeOnly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        takeOnly = getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false);
        if (takeOnly) {
            takePhoto();
            return;
        }
        Object given = getIntent().getSerializableExtra(EXTRAS_IMAGES);
        if (given instanceof List) {
            for (Object o : (List<?>) given) if (o instanceof ImageItem) selected.add((ImageItem) o);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = bar(this, root);
        barButton(bar, "返回", 0).setOnClickListener(v -> finish());
        barButton(bar, "图片", 1);
        done = barButton(bar, "完成", 0);
        done.setOnClickListener(v -> {
            if (!selected.isEmpty()) returnItems(selected);
        });
        done.setVisibility(picker.isMultiMode() ? TextView.VISIBLE : TextView.GONE);
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(adapter);
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        updateDone();
        String permission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            requestPermissions(new String[]{permission}, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);
        if (requestCode != REQUEST_PERMISSION) return;
        if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            Toast.makeText(this, "需要相册权限", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void loadImages() {
        images.clear();
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path == null || !new File(path).isFile()) continue;
                ImageItem item = new ImageItem();
                item.path = path;
                images.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private int selectedIndex(String path) {
        for (int i = 0; i < selected.size(); i++) if (path.equals(selected.get(i).path)) return i;
        return -1;
    }

    private void onImageClick(ImageItem item) {
        if (!picker.isMultiMode()) {
            returnItems(new ArrayList<>(Collections.singletonList(cropIfAsked(item))));
            return;
        }
        int index = selectedIndex(item.path);
        if (index >= 0) {
            selected.remove(index);
        } else if (selected.size() >= picker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(item);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        done.setText(selected.isEmpty() ? "完成" : "完成(" + selected.size() + "/" + picker.getSelectLimit() + ")");
    }

    private void returnItems(ArrayList<ImageItem> items) {
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }

    private void takePhoto() {
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            if (takeOnly) finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) return;
        Bitmap shot = resultCode == RESULT_OK && data != null ? data.getParcelableExtra("data") : null;
        ImageItem photo = shot == null ? null : save(shot, "IMG_");
        if (photo == null) {
            if (takeOnly) finish();
            return;
        }
        if (picker.isMultiMode()) {
            selected.add(photo);
            returnItems(selected);
        } else {
            returnItems(new ArrayList<>(Collections.singletonList(cropIfAsked(photo))));
        }
    }

    private ImageItem save(Bitmap bitmap, String prefix) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = getFilesDir();
        try {
            File file = File.createTempFile(prefix, ".jpg", dir);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ImageItem item = new ImageItem();
            item.path = file.getPath();
            return item;
        } catch (IOException e) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /** With crop on: the centred focusWidth:focusHeight part, scaled to outPutX x outPutY. */
    private ImageItem cropIfAsked(ImageItem item) {
        if (!picker.isCrop()) return item;
        int outX = picker.getOutPutX(), outY = picker.getOutPutY();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.path, options);
        options.inSampleSize = 1;
        while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= Math.max(outX, outY)) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap source = BitmapFactory.decodeFile(item.path, options);
        if (source == null) return item;
        float aspect = picker.getFocusHeight() > 0 ? (float) picker.getFocusWidth() / picker.getFocusHeight() : 1;
        int w = source.getWidth(), h = source.getHeight();
        int cutW = w, cutH = Math.round(w / aspect);
        if (cutH > h) {
            cutH = h;
            cutW = Math.round(h * aspect);
        }
        Bitmap cut = Bitmap.createBitmap(source, (w - cutW) / 2, (h - cutH) / 2, cutW, cutH);
        Bitmap out = Bitmap.createScaledBitmap(cut, outX > 0 ? outX : cutW, outY > 0 ? outY : cutH, true);
        ImageItem cropped = save(out, "CROP_");
        return cropped == null ? item : cropped;
    }

    /** A dark title bar at the top of root. */
    static LinearLayout bar(Activity activity, LinearLayout root) {
        LinearLayout bar = new LinearLayout(activity);
        bar.setBackgroundColor(0xFF303030);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        return bar;
    }

    static TextView barButton(LinearLayout bar, String text, float weight) {
        TextView view = new TextView(bar.getContext());
        int pad = Math.round(12 * bar.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        bar.addView(view, new LinearLayout.LayoutParams(weight > 0 ? 0 : -2, -2, weight));
        return view;
    }

    private final class GridAdapter extends RecyclerView.Adapter<GridAdapter.Cell> {
        private int offset() {
            return picker.isShowCamera() ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return images.size() + offset();
        }

        @NonNull
        @Override
        public Cell onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int size = getResources().getDisplayMetrics().widthPixels / 3;
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            frame.setPadding(2, 2, 2, 2);
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frame.addView(image, new FrameLayout.LayoutParams(-1, -1));
            TextView mark = new TextView(parent.getContext());
            mark.setTextColor(Color.WHITE);
            mark.setTextSize(16);
            mark.setPadding(12, 4, 12, 4);
            frame.addView(mark, new FrameLayout.LayoutParams(-1, -1));
            return new Cell(frame, image, mark);
        }

        @Override
        public void onBindViewHolder(@NonNull Cell cell, int position) {
            if (position < offset()) {
                cell.image.setImageDrawable(null);
                cell.image.setBackgroundColor(Color.GRAY);
                cell.image.setAlpha(1f);
                cell.mark.setGravity(Gravity.CENTER);
                cell.mark.setText("拍照");
                cell.itemView.setOnClickListener(v -> takePhoto());
                return;
            }
            ImageItem item = images.get(position - offset());
            cell.image.setBackgroundColor(Color.LTGRAY);
            if (picker.getImageLoader() != null) {
                int size = cell.itemView.getLayoutParams().width;
                picker.getImageLoader().displayImage(ImageGridActivity.this, item.path, cell.image, size, size);
            }
            int index = selectedIndex(item.path);
            cell.image.setAlpha(index >= 0 ? 0.6f : 1f);
            cell.mark.setGravity(Gravity.TOP | Gravity.END);
            cell.mark.setText(index >= 0 ? String.valueOf(index + 1) : "");
            cell.itemView.setOnClickListener(v -> onImageClick(item));
        }

        final class Cell extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView mark;

            Cell(FrameLayout frame, ImageView image, TextView mark) {
                super(frame);
                this.image = image;
                this.mark = mark;
            }
        }
    }
}
