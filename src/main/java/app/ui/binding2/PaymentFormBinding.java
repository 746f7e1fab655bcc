/*
 * Binds the payment form layout, rooted at a ScrollView, to typed view fields. Screen code can
 * then reach the amount and phone widgets, the bank card selector, the autocomplete field, the pay
 * buttons, sections, progress bars, containers, list and text views without repeated lookups.
 * inflate creates the view and calls bind. bind runs 26 required lookups in a fixed order and
 * builds the holder only when all succeed; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import ir.cyvaria.libcore.utils.widget.AmountWidget;
import ir.cyvaria.libcore.utils.widget.ButtonPay;
import ir.cyvaria.libcore.utils.widget.CellPhoneWidget;
import ir.cyvaria.libcore.utils.widget.InstantAutoComplete;
import ir.cyvaria.libcore.utils.widget.SelectiveBankCardView;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

public final class PaymentFormBinding {

    /**
     * The public final view references are set once by the private constructor and read directly,
     * without getters. Each holds whatever view bind found for its matching id.
     */
    public final AmountWidget amount;
    public final SelectiveBankCardView bankCard;
    public final InstantAutoComplete autoComplete;
    public final CellPhoneWidget cellPhone;
    public final ButtonPay secondPayButton;
    /**
     * labelOne and labelTwo are plain TextViewCustom, while heading and the value fields are bold
     * variants; bind casts to these exact types.
     */
    public final TextViewCustom labelOne;
    public final TextViewCustom labelTwo;
    public final TextViewCustomBold heading;
    public final TextViewCustomBold valueOne;
    public final TextViewCustomBold valueTwo;
    public final TextViewCustomBold valueThree;
    /**
     * Holds the bold text view that bind finds under ViewIds.title, passed as the last constructor
     * argument.
     */
    public final TextViewCustomBold valueFour;
    /**
     * Filled from the view found under ViewIds.formRecyclerView, not ViewIds.recyclerView as in
     * the other bindings.
     */
    public final RecyclerView recyclerView;

    public final ButtonPay payButton;
    public final ImageView image;
    public final LinearLayout firstSection;
    public final LinearLayout secondSection;
    public final LinearLayout thirdSection;
    public final ProgressBar progressBarOne;
    public final ProgressBar progressBarTwo;
    public final ProgressBar progressBarThree;
    public final RelativeLayout firstContainer;
    public final RelativeLayout secondContainer;
    /**
     * The inflated root. bind casts the view it receives to ScrollView, so binding any other root
     * type throws ClassCastException.
     */
    private final ScrollView rootView;

    /**
     * Takes the root plus one argument per lookup in bind, in the same order. A new view must
     * therefore be added to both the lookup chain and this signature at the matching position.
     */
    private PaymentFormBinding(ScrollView rootView, AmountWidget amount, SelectiveBankCardView bankCard, ButtonPay payButton, ButtonPay secondPayButton, ConstraintLayout payRow, ConstraintLayout secondPayRow, InstantAutoComplete autoComplete, ImageView image, LinearLayout firstSection, LinearLayout secondSection, LinearLayout thirdSection, CellPhoneWidget cellPhone, ProgressBar progressBarOne, ProgressBar progressBarTwo, ProgressBar progressBarThree, RelativeLayout firstContainer, RecyclerView recyclerView, RelativeLayout secondContainer, TextViewCustomBold heading, TextViewCustom labelOne, TextViewCustom middleLabel, TextViewCustom labelTwo, TextViewCustomBold valueOne, TextViewCustomBold valueTwo, TextViewCustomBold valueThree, TextViewCustomBold valueFour) {
        this.rootView = rootView;
        this.amount = amount;
        this.bankCard = bankCard;
        this.payButton = payButton;
        this.secondPayButton = secondPayButton;
        this.autoComplete = autoComplete;
        this.image = image;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.cellPhone = cellPhone;
        this.progressBarOne = progressBarOne;
        this.progressBarTwo = progressBarTwo;
        this.progressBarThree = progressBarThree;
        this.firstContainer = firstContainer;
        this.recyclerView = recyclerView;
        this.secondContainer = secondContainer;
        this.heading = heading;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
    }

    /**
     * Each lookup assigns its id to i before calling findViewById and nests the next lookup inside
     * the success branch. The construction call is reached only when all 26 views were found.
     */
    public static PaymentFormBinding bind(View rootView) {
        // Order matters for the error message: the first missing id in this sequence is the one
        // reported, even if later ids are also missing.
        int i = ViewIds.amount;
        // If the amount widget is missing, i is still ViewIds.amount and nothing else is looked
        // up.
        AmountWidget amountWidget = (AmountWidget) rootView.findViewById(i);
        if (amountWidget != null) {
            i = ViewIds.bankCard;
            // A view with this id that is not a SelectiveBankCardView throws ClassCastException
            // here rather than a NullPointerException.
            SelectiveBankCardView selectiveBankCardView = (SelectiveBankCardView) rootView.findViewById(i);
            if (selectiveBankCardView != null) {
                i = ViewIds.payButton;
                ButtonPay buttonPay = (ButtonPay) rootView.findViewById(i);
                if (buttonPay != null) {
                    i = ViewIds.secondPayButton;
                    // Both pay buttons must exist, so a layout that omits the second one cannot be
                    // bound by this class.
                    ButtonPay buttonPay2 = (ButtonPay) rootView.findViewById(i);
                    if (buttonPay2 != null) {
                        i = ViewIds.payRow;
                        // The payRow and secondPayRow lookups are mandatory too; a missing row
                        // throws before any later view is checked.
                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(i);
                        if (constraintLayout != null) {
                            i = ViewIds.secondPayRow;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView.findViewById(i);
                            if (constraintLayout2 != null) {
                                i = ViewIds.autoComplete;
                                // autoComplete is looked up after both pay rows, so a missing pay
                                // row is reported first.
                                InstantAutoComplete instantAutoComplete = (InstantAutoComplete) rootView.findViewById(i);
                                if (instantAutoComplete != null) {
                                    i = ViewIds.image;
                                    ImageView imageView = (ImageView) rootView.findViewById(i);
                                    if (imageView != null) {
                                        i = ViewIds.firstSection;
                                        // The three sections are cast to LinearLayout, so changing
                                        // one of them to another layout class means changing both
                                        // the cast here and the field type.
                                        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(i);
                                        if (linearLayout != null) {
                                            i = ViewIds.secondSection;
                                            LinearLayout linearLayout2 = (LinearLayout) rootView.findViewById(i);
                                            if (linearLayout2 != null) {
                                                i = ViewIds.thirdSection;
                                                LinearLayout linearLayout3 = (LinearLayout) rootView.findViewById(i);
                                                if (linearLayout3 != null) {
                                                    i = ViewIds.cellPhone;
                                                    // The cell phone widget follows the three sections,
                                                    // so its absence is reported only when all sections
                                                    // were found.
                                                    CellPhoneWidget cellPhoneWidget = (CellPhoneWidget) rootView.findViewById(i);
                                                    if (cellPhoneWidget != null) {
                                                        i = ViewIds.progressBarOne;
                                                        // Progress bars are checked one, two, three. If only
                                                        // the second is missing, i is ViewIds.progressBarTwo
                                                        // when the exception is built.
                                                        ProgressBar progressBar = (ProgressBar) rootView.findViewById(i);
                                                        if (progressBar != null) {
                                                            i = ViewIds.progressBarTwo;
                                                            ProgressBar progressBar2 = (ProgressBar) rootView.findViewById(i);
                                                            if (progressBar2 != null) {
                                                                i = ViewIds.progressBarThree;
                                                                ProgressBar progressBar3 = (ProgressBar) rootView.findViewById(i);
                                                                if (progressBar3 != null) {
                                                                    i = ViewIds.firstContainer;
                                                                    RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(i);
                                                                    if (relativeLayout != null) {
                                                                        // Uses ViewIds.formRecyclerView, so the error for a
                                                                        // missing list names that resource.
                                                                        i = ViewIds.formRecyclerView;
                                                                        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(i);
                                                                        if (recyclerView != null) {
                                                                            i = ViewIds.secondContainer;
                                                                            // secondContainer comes after the list, so a layout
                                                                            // missing both the list and this container reports
                                                                            // the list id.
                                                                            RelativeLayout relativeLayout2 = (RelativeLayout) rootView.findViewById(i);
                                                                            if (relativeLayout2 != null) {
                                                                                i = ViewIds.heading;
                                                                                TextViewCustomBold textViewCustomBold = (TextViewCustomBold) rootView.findViewById(i);
                                                                                if (textViewCustomBold != null) {
                                                                                    i = ViewIds.labelOne;
                                                                                    TextViewCustom textViewCustom = (TextViewCustom) rootView.findViewById(i);
                                                                                    if (textViewCustom != null) {
                                                                                        i = ViewIds.middleLabel;
                                                                                        // middleLabel must be present like the two labels
                                                                                        // around it; a miss here reports
                                                                                        // ViewIds.middleLabel.
                                                                                        TextViewCustom textViewCustom2 = (TextViewCustom) rootView.findViewById(i);
                                                                                        if (textViewCustom2 != null) {
                                                                                            i = ViewIds.labelTwo;
                                                                                            TextViewCustom textViewCustom3 = (TextViewCustom) rootView.findViewById(i);
                                                                                            if (textViewCustom3 != null) {
                                                                                                i = ViewIds.valueOne;
                                                                                                // The value text views are checked one to three and
                                                                                                // then title, all cast to TextViewCustomBold.
                                                                                                TextViewCustomBold textViewCustomBold2 = (TextViewCustomBold) rootView.findViewById(i);
                                                                                                if (textViewCustomBold2 != null) {
                                                                                                    i = ViewIds.valueTwo;
                                                                                                    TextViewCustomBold textViewCustomBold3 = (TextViewCustomBold) rootView.findViewById(i);
                                                                                                    if (textViewCustomBold3 != null) {
                                                                                                        i = ViewIds.valueThree;
                                                                                                        TextViewCustomBold textViewCustomBold4 = (TextViewCustomBold) rootView.findViewById(i);
                                                                                                        if (textViewCustomBold4 != null) {
                                                                                                            // The last lookup uses ViewIds.title, and its result
                                                                                                            // becomes the constructor's valueFour argument.
                                                                                                            i = ViewIds.title;
                                                                                                            TextViewCustomBold textViewCustomBold5 = (TextViewCustomBold) rootView.findViewById(i);
                                                                                                            if (textViewCustomBold5 != null) {
                                                                                                                // Reached only after every check passed. Each cast
                                                                                                                // result is passed by position, so swapping two
                                                                                                                // arguments of the same type would still compile but
                                                                                                                // bind the wrong views.
                                                                                                                return new PaymentFormBinding((ScrollView) rootView, amountWidget, selectiveBankCardView, buttonPay, buttonPay2, constraintLayout, constraintLayout2, instantAutoComplete, imageView, linearLayout, linearLayout2, linearLayout3, cellPhoneWidget, progressBar, progressBar2, progressBar3, relativeLayout, recyclerView, relativeLayout2, textViewCustomBold, textViewCustom, textViewCustom2, textViewCustom3, textViewCustomBold2, textViewCustomBold3, textViewCustomBold4, textViewCustomBold5);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Here i holds the id whose lookup returned null, and getResourceName turns it into a
        // package:type/name string for the message.
        String resourceName = rootView.getResources().getResourceName(i);
        // NullPointerException serves as the failure signal; callers that catch it see the
        // resource name of the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates the form with attachToRoot false, adds it to parent only when attachToParent is
     * true, then binds. parent must be non-null in that case, and a bind failure leaves the view
     * already added.
     */
    public static PaymentFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.paymentForm, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the ScrollView root, which is the view a caller places on screen.
     */
    public ScrollView getRoot() {
        return this.rootView;
    }
}
