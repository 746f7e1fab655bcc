package ir.cyvaria.libcharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ir.cyvaria.libcharge.R;

/**
 * Holds the views of fragment_nodes, each looked up once.
 */
public final class FragmentNodesBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View header;

  @NonNull
  public final RelativeLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  private FragmentNodesBinding(@NonNull RelativeLayout rootView, @NonNull View header,
      @NonNull RelativeLayout refreshLayout, @NonNull RecyclerView rv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNodesBinding bind(@NonNull View rootView) {
    return new FragmentNodesBinding((RelativeLayout) rootView, rootView.findViewById(R.id.header),
        (RelativeLayout) rootView.findViewById(R.id.refresh_layout),
        (RecyclerView) rootView.findViewById(R.id.rv), (TextView) rootView.findViewById(R.id.tv_title));
  }
}
