/*
 * Tells DiffUtil how to match and compare ModelItem entries when a list is updated.
 */
package com.dornevo.bodycam.language_recognization;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

public class DiffCallback extends DiffUtil.ItemCallback<ModelItem> {
    @Override
    public boolean areItemsTheSame(@NonNull ModelItem oldItem, @NonNull ModelItem newItem) {
        return oldItem.getName().equals(newItem.getName());
    }

    @Override
    public boolean areContentsTheSame(@NonNull ModelItem oldItem, @NonNull ModelItem newItem) {
        // Contents are judged by name alone, the same test as identity, so an item whose name is
        // unchanged is not rebound.
        return oldItem.getName().equals(newItem.getName());
    }

}
