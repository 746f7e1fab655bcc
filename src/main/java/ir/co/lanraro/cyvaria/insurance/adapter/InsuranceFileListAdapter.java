/*
 * RecyclerView adapter that shows one upload widget for each required insurance file and passes
 * upload and delete clicks to listeners set from outside. Before notifying a listener, each click
 * records which row's widget was touched. The caller can then fetch that widget through
 * getUploadWidget and update it. The nested diff callback matches items by id and compares their
 * fields, so a list update redraws only the rows that changed.
 */
package ir.co.lanraro.cyvaria.insurance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ir.cyvaria.libcore.utils.widget.InsuranceUploadFileWidget;

import org.lanraro.cyvaria.app.R;

import app.insurance.dto.RequiredFile;
import app.ui.binding.FileItemBinding;

import ir.co.lanraro.cyvaria.insurance.fragment.ClickListener;
import ir.co.lanraro.cyvaria.insurance.fragment.SelectionListener;

import kotlin.jvm.internal.Intrinsics;

public final class InsuranceFileListAdapter extends ListAdapter<RequiredFile, InsuranceFileListAdapter.FileViewHolder> {
    private SelectionListener fileUploadListener;
    private ClickListener fileDeleteListener;

    /**
     * Widget of the row last clicked for upload or delete, and null until the first click. It is
     * shared by all rows, so only the most recent click is remembered.
     */
    private InsuranceUploadFileWidget uploadWidget;

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FileItemBinding fileItemBinding = FileItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FileViewHolder(fileItemBinding);
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, final int position) {
        final RequiredFile file = this.getItem(position);
        InsuranceUploadFileWidget fileWidget = holder.getFileWidget();
        // If the item or its title is null, String.valueOf shows the text "null" instead of
        // throwing.
        fileWidget.setTitle(String.valueOf(file == null ? null : file.getTitle()));
        // The upload listener gets the holder's current adapter position, read at click time.
        holder.getFileWidget().setUploadClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // This is recorded before the null check, so a click on a row with no item still
                // changes what getUploadWidget returns.
                InsuranceFileListAdapter.this.uploadWidget = holder.getFileWidget();
                if(file != null) {
                    // The listener is read when the click happens, so one set after binding still
                    // receives clicks. With no listener set, the click only records the widget.
                    SelectionListener selectionListener = InsuranceFileListAdapter.this.fileUploadListener;
                    if(selectionListener != null) {
                        selectionListener.onSelect(file, holder, holder.getAdapterPosition());
                    }
                }
            }
        });
        holder.getFileWidget().setDeleteFileListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                InsuranceFileListAdapter.this.uploadWidget = holder.getFileWidget();
                // The thumbnail goes back to the placeholder before the delete listener is called,
                // and also when there is no item or no listener.
                holder.getFileWidget().setImageDrawable(R.drawable.ic_thumbnail);
                if(file != null) {
                    ClickListener clickListener = InsuranceFileListAdapter.this.fileDeleteListener;
                    if(clickListener != null) {
                        clickListener.onClick(file);
                    }
                }
            }
        });
    }

    public InsuranceFileListAdapter() {
        super(new FileDiffCallback());
    }

    /**
     * Returns the widget of the most recently clicked row, or null before any click.
     */
    public final InsuranceUploadFileWidget getUploadWidget() {
        return this.uploadWidget;
    }

    public final void setFileDeleteListener(ClickListener fileDeleteListener) {
        this.fileDeleteListener = fileDeleteListener;
    }

    public final void setFileUploadListener(SelectionListener fileUploadListener) {
        this.fileUploadListener = fileUploadListener;
    }

    public final class FileViewHolder extends RecyclerView.ViewHolder {
        private final InsuranceUploadFileWidget fileWidget;

        public final InsuranceUploadFileWidget getFileWidget() {
            return this.fileWidget;
        }

        public FileViewHolder(FileItemBinding binding) {
            super(binding.getRoot());
            // Only the binding's fv widget is kept, and the holder exposes it for binding and
            // click handling.
            InsuranceUploadFileWidget fv = binding.fv;
            this.fileWidget = fv;
        }
    }


    private static final class FileDiffCallback extends DiffUtil.ItemCallback<RequiredFile> {
        @Override
        public boolean areContentsTheSame(RequiredFile oldItem, RequiredFile newItem) {
            // A row counts as unchanged only when id, title, file name, required flag and
            // description all match. Intrinsics.areEqual treats two nulls as equal.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId()) && Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle()) && Intrinsics.areEqual(oldItem.getFileName(), newItem.getFileName()) && Intrinsics.areEqual(oldItem.getRequired(), newItem.getRequired()) && Intrinsics.areEqual(oldItem.getDescription(), newItem.getDescription()) && Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
        }

        @Override
        public boolean areItemsTheSame(RequiredFile oldItem, RequiredFile newItem) {
            // Identity rests on the id alone, so an item whose id changes is handled as a removal
            // plus an insertion rather than an update.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    }

}
