/*
 * Shows a list of cards and lets the user add or remove them, while a view model does all the data
 * work. Dependencies are injected by a component built in initArguments. The view model is created
 * lazily the first time requireViewModel runs, from this fragment's own ViewModelStore and the
 * injected factory. onViewCreated subscribes to the view model's events under the view lifecycle,
 * then asks it to load cards. List emissions rebuild the adapter, and add or remove requests open
 * dialogs whose callbacks lead back to the view model. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package app.cards.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.App;
import app.charge.core.IconProvider;
import app.charge.core.TextNormalizer;
import shared.lib.core.util.KeyBoardHelper;
import app.di.component.CardManagementComponentImpl;
import app.di.provider.CardManagementModule;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.ui.binding.CardManagementBinding;

import ir.co.lanraro.cyvaria.ui.cardManagement.viewModel.CardManagementViewModelImpl;
import ir.cyvaria.libcore.db.entity.Bank;
import ir.cyvaria.libcore.db.entity.Card;
import ir.cyvaria.libcore.db.entity.CardRepository;
import ir.cyvaria.libcore.utils.widget.BankCardView;
import ir.cyvaria.libcore.utils.widget.RevealFrameLayout;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.lanraro.cyvaria.app.R;

public final class CardManagementActivity extends BaseFragment<CardManagementViewModelImpl> {
    /**
     * Shared holder whose create() returns a new instance built with the no-argument constructor.
     */
    public static final CardManagementActivity.Companion Companion = new CardManagementActivity.Companion((DefaultConstructorMarker)null);
    /**
     * Set in onCreateView and cleared in onDestroyView; requireBinding throws outside that window.
     */
    private CardManagementBinding binding;
    /**
     * Read lazily through getFactory when the view model is first requested, so it must be
     * injected before then or an UninitializedPropertyAccessException is thrown.
     */
    @Inject
    public CardManagementViewModelImpl.ViewModelFactory factory;
    /**
     * Maps a string key to a drawable id; used by the list, the add dialog and the remove dialog
     * to show card icons.
     */
    @Inject
    public IconProvider resDrawableResIdMapper;
    @Inject
    public KeyBoardHelper keyBoardHelper;
    @Inject
    public TextNormalizer cardHelper;
    /**
     * Null until the first card-list emission, then replaced by a new adapter on every emission.
     */
    private CardAdapter adapter;
    private final Lazy viewModelLazy;
    private HashMap findViewCache;

    /**
     * Only wires up the lazy view model; nothing is created or read from injected fields until the
     * lazy value is first used.
     */
    public CardManagementActivity() {
        // Defers reading the factory field until the view model is built, so constructing the
        // fragment before injection does not fail.
        Function0<ViewModelProvider.Factory> factoryProducer = new Function0<ViewModelProvider.Factory>() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                return CardManagementActivity.this.getFactory();
            }
        };
        // The fragment supplies its own store, so the view model is scoped to this fragment, not
        // to the hosting activity.
        FragmentProvider ownerProducer = new FragmentProvider(this);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CardManagementViewModelImpl.class), new ViewModelStoreProvider(ownerProducer), factoryProducer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_card_management;
    }

    @Override
    protected ViewModelProvider.Factory getViewModelFactory() {
        CardManagementViewModelImpl.ViewModelFactory factory = this.factory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
        }

        return (ViewModelProvider.Factory)factory;
    }

    @Override
    protected Class<CardManagementViewModelImpl> getViewModelClass() {
        return CardManagementViewModelImpl.class;
    }

    @Override
    protected void initArguments() {
        CardManagementComponentImpl.Builder builder = CardManagementComponentImpl.builder();
        builder.setAppComponent(App.getInstance().getRepositoryComponent());
        builder.setModule(new CardManagementModule());
        CardManagementComponentImpl component = builder.build();
        component.injectCardManagement(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        SingleLiveEvent event = this.requireViewModel().getCardAddedEvent();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        // The payload is ignored; any emission shows the repeated-card toast.
        event.observe(owner, new Observer() {
            @Override
            public final void onChanged(Object it) {
                CardManagementActivity fragment = CardManagementActivity.this;
                String message = fragment.getString(R.string.str_card_is_repeated);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.str_card_is_repeated)");
                fragment.showToast(message);
            }
        });
        event = this.requireViewModel().getDeletedCard();
        owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        // Removes the deleted card from the current list; a null payload becomes the repository's
        // empty card, and nothing happens before the first list arrives.
        event.observe(owner, new Observer<Card>() {
            @Override
            public final void onChanged(Card it) {
                CardAdapter cardAdapter = CardManagementActivity.this.adapter;
                if (cardAdapter != null) {
                    Card card;
                    if (it == null) {
                        card = CardRepository.emptyCard();
                    } else {
                        card = it;
                    }

                    cardAdapter.removeCard(card);
                }

            }
        });
        event = this.requireViewModel().getCardCheckEvent();
        owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        // Opens the add-card dialog with an icon lookup, a bank lookup by string, the keyboard
        // helper, a validation callback and the shared no-op action as the last callback.
        event.observe(owner, new Observer() {
            @Override
            public final void onChanged(Object it) {
                CardManagementActivity.this.getDialogManager().showAddCardDialog(CardManagementActivity.this.getParentActivity(), CardManagementActivity.this.requireViewModel(), (Function1<String, Integer>)(new Function1() {
                    @Override
                    public Object invoke(Object value) {
                        return this.invoke((String)value);
                    }

                    public final int invoke(String it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        return CardManagementActivity.this.getResDrawableResIdMapper().getIconId(it);
                    }
                }), (Function1<String, Bank>)(new Function1<String, Bank>() {
                    @Override
                    public final Bank invoke(String it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        Bank bank = CardManagementActivity.this.requireViewModel().findBankInfo(it);
                        return bank;
                    }
                }), CardManagementActivity.this.getKeyBoardHelper(), (Function2<? super String, ? super BankCardView.OnValidateListener, Unit>)(new Function2() {
                    public final void invoke(String cardNumber, BankCardView.OnValidateListener listener) {
                        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
                        Intrinsics.checkNotNullParameter(listener, "listener");
                        CardManagementActivity.this.requireViewModel().validateCardNumber(cardNumber, listener);
                    }

                    @Override
                    public Object invoke(Object cardNumber, Object listener) {
                        this.invoke((String)cardNumber, (BankCardView.OnValidateListener)listener);
                        return Unit.INSTANCE;
                    }
                }), NoOpAction.INSTANCE);
            }
        });
        event = this.requireViewModel().getCardList();
        owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        event.observe(owner, new Observer<List<Card>>() {
            // Rebuilds the adapter for the new card list
            @Override
            public void onChanged(List<Card> list) {
                // Clears the old adapter's cards before it is discarded.
                if (CardManagementActivity.this.adapter != null) {
                    CardAdapter cardAdapter = CardManagementActivity.this.adapter;
                    if (cardAdapter != null) {
                        cardAdapter.clearCards();
                    }
                }

                CardManagementActivity fragment = CardManagementActivity.this;
                CardManagementViewModelImpl viewModel = fragment.requireViewModel();
                List cards;
                // A null list becomes an empty ArrayList; otherwise toMutableList makes a new
                // mutable copy, so adapter edits do not touch the emitted list.
                if (list == null || (cards = CollectionsKt.toMutableList(list)) == null) {
                    cards = new ArrayList();
                }

                // The remove callback does not delete directly; it passes the card to
                // requestRemove on the view model.
                fragment.adapter = new CardAdapter(viewModel, cards, new Function1() {
                    @Override
                    public Object invoke(Object value) {
                        return this.invoke((String)value);
                    }

                    public final int invoke(String it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        return CardManagementActivity.this.getResDrawableResIdMapper().getIconId(it);
                    }
                }, new Function1() {
                    public final void invoke(Card it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        CardManagementActivity.this.requireViewModel().requestRemove(it);
                    }

                    @Override
                    public Object invoke(Object value) {
                        this.invoke((Card)value);
                        return Unit.INSTANCE;
                    }
                });
                // Both the adapter and a new LinearLayoutManager are set on every emission, so
                // each list replaces the previous view state.
                RecyclerView recyclerView = CardManagementActivity.this.requireBinding().recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                recyclerView.setAdapter(CardManagementActivity.this.adapter);
                recyclerView = CardManagementActivity.this.requireBinding().recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                BaseActivity activity = CardManagementActivity.this.getParentActivity();
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            }
        });
        event = this.requireViewModel().getCardToRemove();
        owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        // Asks for confirmation before deleting; only the confirm callback calls confirmRemove,
        // and a null card is shown as the empty card.
        event.observe(owner, new Observer<Card>() {
            @Override
            public final void onChanged(Card it) {
                CardManagementActivity.this.getDialogManager().showRemoveCardDialog(CardManagementActivity.this.getParentActivity(), it == null ? CardRepository.emptyCard() : it, (Function1<String, Integer>)(new Function1() {
                    @Override
                    public Object invoke(Object value) {
                        return this.invoke((String)value);
                    }

                    public final int invoke(String it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        return CardManagementActivity.this.getResDrawableResIdMapper().getIconId(it);
                    }
                }), (Function0<Unit>)(new Function0() {
                    public final void confirm() {
                        CardManagementActivity.this.requireViewModel().confirmRemove();
                    }

                    @Override
                    public Object invoke() {
                        this.confirm();
                        return Unit.INSTANCE;
                    }
                }));
            }
        });
        // Tapping the add-card container resets the view model to add mode.
        this.requireBinding().rlAddCartContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CardManagementActivity.this.requireViewModel().resetToAdd();
            }
        });
        event = this.requireViewModel().getCardsUpdated();
        owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        event.observe(owner, new Observer() {
            @Override
            public final void onChanged(Object it) {
                // Any exception thrown while centering the main container is caught and ignored,
                // so this emission never crashes the screen.
                try {
                    CardManagementActivity fragment = CardManagementActivity.this;
                    RelativeLayout mainContainer = fragment.requireBinding().rlMain;
                    Intrinsics.checkNotNullExpressionValue(mainContainer, "binding.rlMain");
                    fragment.centerView(mainContainer);
                } catch (Exception ignored) {
                }

            }
        });
        event = this.requireViewModel().getEmptyState();
        owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        event.observe(owner, new Observer<Boolean>() {
            // Shows the "no cards" text when the event is true
            @Override
            public final void onChanged(Boolean it) {
                // A null payload throws here instead of toggling visibility.
                Intrinsics.checkNotNull(it);
                TextView noCardsText;
                int visibility;
                if (it) {
                    noCardsText = CardManagementActivity.this.requireBinding().tvNoCards;
                    Intrinsics.checkNotNullExpressionValue(noCardsText, "binding.tvNoCards");
                    // 0 is View.VISIBLE and 8 below is View.GONE, so an empty state shows the text
                    // and a non-empty state removes it from layout.
                    visibility = 0;
                } else {
                    noCardsText = CardManagementActivity.this.requireBinding().tvNoCards;
                    Intrinsics.checkNotNullExpressionValue(noCardsText, "binding.tvNoCards");
                    visibility = 8;
                }

                noCardsText.setVisibility(visibility);
            }
        });
        // Called only after every observer above is registered, so results it posts find their
        // observers attached.
        this.requireViewModel().loadCards();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToParent false; the fragment framework attaches the returned root
        // itself.
        this.binding = CardManagementBinding.inflate(inflater, container, false);
        RevealFrameLayout root = this.requireBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from keeping views after they are destroyed;
        // later requireBinding calls will throw.
        this.binding = null;
        this.clearViewCache();
    }

    @Override
    protected void refreshData() {
        // Tells the parent activity that the keyboard is visible, passing true.
        this.getParentActivity().onKeyboardVisibilityChanged(true);
    }

    private final CardManagementBinding requireBinding() {
        // Throws a NullPointerException if called before onCreateView or after onDestroyView.
        CardManagementBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final CardManagementViewModelImpl requireViewModel() {
        // The first call builds the view model from this fragment's store and the injected
        // factory; later calls return the same instance.
        return (CardManagementViewModelImpl)this.viewModelLazy.getValue();
    }

    /**
     * Only clears a cache that already exists; a null cache is left null.
     */
    public void clearViewCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }

    }

    public final CardManagementViewModelImpl.ViewModelFactory getFactory() {
        // Throws UninitializedPropertyAccessException if the field was not injected; the getters
        // below do the same for their fields.
        CardManagementViewModelImpl.ViewModelFactory factory = this.factory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
        }

        return factory;
    }

    public final KeyBoardHelper getKeyBoardHelper() {
        KeyBoardHelper keyBoardHelper = this.keyBoardHelper;
        if (keyBoardHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("keyBoardHelper");
        }

        return keyBoardHelper;
    }

    public final IconProvider getResDrawableResIdMapper() {
        IconProvider resDrawableResIdMapper = this.resDrawableResIdMapper;
        if (resDrawableResIdMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resDrawableResIdMapper");
        }

        return resDrawableResIdMapper;
    }

    public static final class Companion {
        public final CardManagementActivity create() {
            return new CardManagementActivity();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
