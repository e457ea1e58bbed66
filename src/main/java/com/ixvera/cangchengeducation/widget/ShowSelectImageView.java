/*
 * Holds the chosen paths in a list and rebuilds the whole adapter content from it on every change:
 * one image row per path, then the add tile while there are fewer than 9. Only a tap on the add
 * tile reaches the listener; taps on images do nothing here.
 */
package com.ixvera.cangchengeducation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.cangchengeducation.adapter.AddImageAdapter;
import com.ixvera.cangchengeducation.bean.AddImage;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of the chosen local images and, below 9 images, an "add" tile that asks the
 * SelectImageListener to offer a choice.
 */
public class ShowSelectImageView extends RecyclerView {
    private static final int MAX = 9;
    private final List<String> paths = new ArrayList<>();
    private final AddImageAdapter adapter = new AddImageAdapter(new ArrayList<>(), 3);
    private SelectImageListener selectImageListener;

    public ShowSelectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (adapter.getItem(position).getItemType() == AddImageAdapter.ITEM_TYPE_ADD && selectImageListener != null) {
                selectImageListener.showSelectImage();
            }
        });
        // This way an empty view already shows the add tile at position 0.
        refresh();
    }

    private void refresh() {
        List<AddImage> list = new ArrayList<>();
        for (String path : paths) {
            list.add(new AddImage(AddImageAdapter.ITEM_TYPE_IMAGE, path));
        }
        // 8 paths give 9 cells with the tile last; 9 paths give 9 images and no tile.
        if (paths.size() < MAX) {
            list.add(new AddImage(AddImageAdapter.ITEM_TYPE_ADD, null));
        }
        adapter.setNewInstance(list);
    }

    public void addImages(List<String> images) {
        // There is no cap here: 7 paths plus 5 more give 12 images and no tile.
        paths.addAll(images);
        refresh();
    }

    public int getSelectSize() {
        return paths.size();
    }

    public List<String> getImagePath() {
        // Returns the live list, so a change made through it shows only after the next refresh.
        return paths;
    }

    public void setSelectImageListener(SelectImageListener selectImageListener) {
        this.selectImageListener = selectImageListener;
    }

    public interface SelectImageListener {
        void showSelectImage();
    }
}
