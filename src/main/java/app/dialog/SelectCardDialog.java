/*
 * Lists the given cards in a full-width dialog and lets the user pick one or ask to add a new
 * card. Rows are handled by SelectCardAdapter, which receives the resource mapper, the card list
 * and a selection callback. Each path reports to its own callback and then closes the dialog.
 * onCreate inflates the layout, sizes the window and then calls bindContent.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding3.RecyclerFooterBinding;
import ir.cyvaria.libcore.db.entity.Card;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectCardDialog extends Dialog {
    /**
     * Maps a String to an Integer and is passed straight to the adapter. The cast narrows the
     * wildcard type the constructor accepts.
     */
    private final Function1<String, Integer> resMapper;
    private final List<Card> cards;
    private final Function1<? super Card, Unit> onSelectClicked;
    private final Function0<Unit> onAddCardClicked;
    public SelectCardDialog(Context ctx,
                     final Function1<? super String, Integer> resMapper,
                     final List<Card> cards,
                     final Function1<? super Card, Unit> onSelectClicked,
                     final Function0<Unit> onAddCardClicked) {
        super(ctx);
        this.resMapper = (Function1<String, Integer>) resMapper;
        // The list is held by reference as given.
        this.cards = cards;
        this.onSelectClicked = onSelectClicked;
        this.onAddCardClicked = onAddCardClicked;
    }

    private void bindContent(RecyclerFooterBinding binding) {
        // The wrapper forwards the chosen card and then dismisses, so the caller's callback need
        // not close the dialog.
        binding.recyclerView.setAdapter(new SelectCardAdapter(resMapper, cards, new Function1<Card, Unit>() {
            @Override
            public Unit invoke(Card card) {
                onSelectClicked.invoke(card);
                dismiss();
                return Unit.INSTANCE;
            }
        }));
        // A LinearLayoutManager's default vertical orientation stacks the rows one below another.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The container view acts as the add-card action: its callback runs first, then the dialog
        // closes.
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddCardClicked.invoke();
                dismiss();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        RecyclerFooterBinding binding = RecyclerFooterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Outside touches do not close the list, so a choice, the add action or the back key is
        // needed.
        setCanceledOnTouchOutside(false);
        final Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        bindContent(binding);
    }
}
