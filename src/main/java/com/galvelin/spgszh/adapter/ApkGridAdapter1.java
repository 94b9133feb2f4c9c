/*
 * Lists FileBean entries as rows with an icon, the path as the name, and a size. convert sets the
 * icon first, using the entry's own icon when one exists or else one chosen from the extension.
 * Clicks go to the OnItemClick registered with setOnItemClick. setDelete and setUpdata change the
 * constructor's list directly, then redraw every row.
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

public class ApkGridAdapter1 extends BaseAdapter<FileBean> {

    private OnItemClick onItemClick;

    /**
     * Refers to the list passed to the constructor rather than a copy made here, so edits below
     * change the displayed data.
     */
    private List<FileBean> mDatas;

    public ApkGridAdapter1(Context context, List<FileBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mDatas = datas;
    }

    @Override
    public void convert(final Context mContext, RecyclerView.ViewHolder mHolder, final FileBean item, final int position) {

        // A non-null icon overrides the extension-based icon.
        if (item.icon != null) {
            Glide.with(mContext).load(item.icon).into((ImageView) ((BaseViewHolder) mHolder).getView(R.id.my_image_iv));
        } else {
            setTuBiao(mContext, item.path, (ImageView) ((BaseViewHolder) mHolder).getView(R.id.my_image_iv));
        }



        ((BaseViewHolder) mHolder).setText(R.id.my_name_tv, item.path);

        // A failed size lookup leaves the size text empty rather than holding the text from a
        // previously bound row.
        try {
            ((BaseViewHolder) mHolder).setText(R.id.my_daxiao_tv, FileUtils.getAutoFileOrFilesSize(item.path));
        } catch (Exception e) {
            e.printStackTrace();
            ((BaseViewHolder) mHolder).setText(R.id.my_daxiao_tv, "");
        }

        ((BaseViewHolder) mHolder).mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position from bind time. A click before setOnItemClick has been called
                // has no listener to receive it.
                onItemClick.onClick(v, position);
            }
        });
    }

    public void setDelete(int position) {
        // Later items move up one index, so every row is rebound to refresh its stored click
        // position.
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    public void setUpdata(int position, String name) {
        // Renaming changes path, which also drives the size lookup and the icon choice on the next
        // bind.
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
        // Only the all-lowercase and all-uppercase forms match. For example, "x.apk" gets
        // t_icon_7, while "x.Apk" or "x.zip" gets t_icon_0.
        if (getFormatName(name).equals("apk") || getFormatName(name).equals("APK")) {
            Glide.with(context).load(R.drawable.t_icon_7).into(imageView);//apk
        } else {
            Glide.with(context).load(R.drawable.t_icon_0).into(imageView);
        }
    }

    public static String getFormatName(String fileName) {
        // The text after the last dot is returned, or "" if there is no dot between non-empty
        // parts. "a.b.apk" gives "apk", and "noext" gives "".
        String[] str = fileName.trim().split("\\.");
        if (str.length >= 2) {
            return str[str.length - 1];
        } else {
            return "";
        }
    }
}
