/*
 * Shows FileBean entries in a RecyclerView, one row per entry with its path as the name, its size
 * and an icon. convert fills each row and passes clicks to the OnItemClick set through
 * setOnItemClick. setDelete and setUpdata edit the held list in place and then redraw every row.
 * getFormatName supplies the extension check that setTuBiao uses when an entry has no icon of its
 * own.
 */
package com.galvelin.spgszh.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvelin.spgszh.R;
import com.galvelin.spgszh.bean.FileBean;
import com.galvelin.spgszh.util.FileUtils;
import com.galvelin.spgszh.util.recyclerViewAdapter.BaseAdapter;
import com.galvelin.spgszh.util.recyclerViewAdapter.BaseViewHolder;

import java.util.List;

public class ApkGridAdapter extends BaseAdapter<FileBean> {

    private OnItemClick onItemClick;

    /**
     * Holds the same list given to the constructor, so changes from setDelete and setUpdata act on
     * the adapter's data.
     */
    private List<FileBean> mDatas;

    public ApkGridAdapter(Context context, List<FileBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mDatas = datas;
    }

    @Override
    public void convert(final Context mContext, RecyclerView.ViewHolder mHolder, final FileBean item, final int position) {

        ((BaseViewHolder) mHolder).setText(R.id.my_name_tv, item.path);

        // If the size lookup throws, an empty string is set so a recycled row does not keep an old
        // size.
        try {
            ((BaseViewHolder) mHolder).setText(R.id.my_daxiao_tv, FileUtils.getAutoFileOrFilesSize(item.path));
        } catch (Exception e) {
            e.printStackTrace();
            ((BaseViewHolder) mHolder).setText(R.id.my_daxiao_tv, "");
        }

        // An explicit icon takes precedence over the icon picked from the file extension.
        if (item.icon != null) {
            Glide.with(mContext).load(item.icon).into((ImageView) ((BaseViewHolder) mHolder).getView(R.id.my_image_iv));
        } else {
            setTuBiao(mContext, item.path, (ImageView) ((BaseViewHolder) mHolder).getView(R.id.my_image_iv));
        }

        ((BaseViewHolder) mHolder).mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound. setOnItemClick must have been
                // called before any click, because the listener is read only at click time.
                onItemClick.onClick(v, position);
            }
        });
    }

    /**
     * Removing an item shifts every later index down by one, and the full redraw rebinds rows so
     * their captured positions match again.
     */
    public void setDelete(int position) {
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    public void setUpdata(int position, String name) {
        // path is both the shown name and the input for the size and icon, so all three change on
        // the next bind.
        mDatas.get(position).path = name;
        notifyDataSetChanged();
    }


    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public static interface OnItemClick {
        void onClick(View view, int position);
    }

    public void setTuBiao(Context context, String name, ImageView imageView) {
        // The match is exact-case. "a.apk" and "a.APK" get the package icon; "a.Apk" gets the
        // generic one.
        if (getFormatName(name).equals("apk") || getFormatName(name).equals("APK")) {
            Glide.with(context).load(R.drawable.t_icon_7).into(imageView);//apk
        } else {
            Glide.with(context).load(R.drawable.t_icon_0).into(imageView);
        }
    }

    public static String getFormatName(String fileName) {
        // The name is split on literal dots, and Java drops trailing empty parts. "my.app.apk"
        // gives "apk", ".apk" gives "apk", and both "readme" and "name." give "". A null name
        // throws.
        String[] str = fileName.trim().split("\\.");
        if (str.length >= 2) {
            return str[str.length - 1];
        } else {
            return "";
        }
    }
}
