/*
 * Bottom sheet that lists playlist entries in a vertical RecyclerView and forwards taps to a
 * listener supplied by the caller. Item taps report only the position, and the close icon reports
 * onClose. With no listener set, either action just dismisses the sheet, so a host that supplies a
 * listener must dismiss it itself.
 */
package com.dornevo.bodycam.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dornevo.bodycam.adapter.AdapterPlayList;
import com.dornevo.bodycam.databinding.BottomSheetPlaylistBinding;
import com.dornevo.bodycam.retrofit.ResponseGetProjectListData;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetPlayList extends BottomSheetDialogFragment {

    private List<ResponseGetProjectListData.Record.PlatList> playlist;
    private OnItemClickListener listener;
    private BottomSheetPlaylistBinding binding;

    /**
     * The framework re-creates fragments through a public no-arg constructor; such an instance has
     * an empty list and no listener, so any tap simply dismisses.
     */
    public BottomSheetPlayList() {
        this(new ArrayList<>(), null);
    }

    public BottomSheetPlayList(List<ResponseGetProjectListData.Record.PlatList> playlist, OnItemClickListener listener) {
        // A null list becomes an empty one so the adapter never receives null.
        this.playlist = playlist != null ? playlist : new ArrayList<>();
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomSheetPlaylistBinding.inflate(inflater, container, false);
        binding.recyclerViewList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter's item argument is ignored; callers map the position back into their own
        // list.
        binding.recyclerViewList.setAdapter(new AdapterPlayList(getContext(), playlist, (position, item) -> {
            if (listener != null) {
                listener.onClickEvent(position);
            } else {
                dismiss();
            }
        }));
        binding.ivClose.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            } else {
                dismiss();
            }
        });
        return binding.getRoot();
    }

    public interface OnItemClickListener {
        void onClickEvent(int position);

        void onClose();
    }
}
