/*
 * Binds the home scroll layout, a horizontally scrolling row of icons, titles, items and dividers,
 * to typed fields. The three-argument inflate builds the tree from LayoutIds.homeScroll and passes
 * it to bind. bind walks 50 child ids in one fixed nested order, stops at the first null and
 * throws with that id's resource name. After the first 33 lookups, bind casts the root to
 * HorizontalScrollView, so a wrong root type surfaces in the middle of the chain. The constructor
 * then keeps the root and 36 of the found views as public final fields; the other lookups serve
 * only as presence checks the layout must pass.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

import ir.cyvaria.libcore.utils.widget.ImageViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

/**
 * Instances are created only through bind, because the constructor is private. Each instance
 * therefore holds non-null references to views that existed in the tree when bind ran. It keeps no
 * state beyond those references, and they point at the live views themselves, so calls made
 * through a field act directly on the inflated row.
 */
public final class HomeScrollBinding {
    /**
     * The same object that bind passes as both root and scrollView. getRoot returns it, for
     * example to add the row to a parent when inflate was called without attaching.
     */
    private final HorizontalScrollView root;

    /**
     * Dividers are looked up as plain View, so no widget type check applies to them: any view type
     * under these ids satisfies bind. The ten divider fields skip tenth and eleventh, which bind
     * requires but does not expose.
     */
    public final View firstDivider;
    public final View secondDivider;
    /**
     * Icon fields are typed ImageViewCustom, so the cast at each lookup throws ClassCastException
     * if the layout puts another widget type under one of these ids. The numbering has gaps:
     * thirdIcon, eleventhIcon and nineteenth through twentyThird are checked by bind but have no
     * field here.
     */
    public final ImageViewCustom firstIcon;
    public final ImageViewCustom secondIcon;
    public final ImageViewCustom fourthIcon;
    public final ImageViewCustom fifthIcon;
    public final ImageViewCustom sixthIcon;
    public final ImageViewCustom seventhIcon;
    public final ImageViewCustom eighthIcon;
    public final ImageViewCustom ninthIcon;
    public final View thirdDivider;
    public final View fourthDivider;
    public final View fifthDivider;
    public final View sixthDivider;
    public final ImageViewCustom tenthIcon;
    public final ImageViewCustom twelfthIcon;
    public final ImageViewCustom thirteenthIcon;
    public final ImageViewCustom fourteenthIcon;
    public final ImageViewCustom fifteenthIcon;
    public final ImageViewCustom sixteenthIcon;
    public final ImageViewCustom seventeenthIcon;
    public final View seventhDivider;
    /**
     * Only the sixth and seventh ConstraintLayout items are kept. The first five are located in
     * bind and must exist, but callers reach them only through getRoot and their own lookups.
     */
    public final ConstraintLayout sixthItem;
    public final ConstraintLayout seventhItem;
    public final View eighthDivider;

    /**
     * The last view found before bind casts the root; its lookup comes directly before that cast.
     */
    public final ImageViewCustom eighteenthIcon;

    /**
     * All eight titles are looked up after the root cast, so they are checked only when the root
     * really is a HorizontalScrollView.
     */
    public final TextViewCustom firstTitle;
    public final TextViewCustom secondTitle;
    public final TextViewCustom thirdTitle;
    public final TextViewCustom fourthTitle;
    public final TextViewCustom fifthTitle;
    public final TextViewCustom sixthTitle;
    public final TextViewCustom seventhTitle;
    public final TextViewCustom eighthTitle;
    /**
     * ninthDivider follows the titles in the lookup chain, and twelfthDivider is the very last id
     * bind checks.
     */
    public final View ninthDivider;
    public final View twelfthDivider;

    /**
     * Takes all 50 looked-up views plus the root twice, as root and as scrollView, in the exact
     * order bind found them. Many adjacent parameters share a type, so an argument in the wrong
     * slot would compile and bind the wrong view. To expose another view, this list, the call in
     * bind and an assignment below must change together.
     */
    private HomeScrollBinding(@NonNull HorizontalScrollView root, @NonNull View firstDivider, @NonNull View secondDivider, @NonNull ImageViewCustom firstIcon, @NonNull ImageViewCustom secondIcon, @NonNull ImageViewCustom thirdIcon, @NonNull ImageViewCustom fourthIcon, @NonNull ImageViewCustom fifthIcon, @NonNull ImageViewCustom sixthIcon, @NonNull ImageViewCustom seventhIcon, @NonNull ImageViewCustom eighthIcon, @NonNull ImageViewCustom ninthIcon, @NonNull ConstraintLayout firstItem, @NonNull ConstraintLayout secondItem, @NonNull ConstraintLayout thirdItem, @NonNull ConstraintLayout fourthItem, @NonNull ConstraintLayout fifthItem, @NonNull View thirdDivider, @NonNull View fourthDivider, @NonNull View fifthDivider, @NonNull View sixthDivider, @NonNull ImageViewCustom tenthIcon, @NonNull ImageViewCustom eleventhIcon, @NonNull ImageViewCustom twelfthIcon, @NonNull ImageViewCustom thirteenthIcon, @NonNull ImageViewCustom fourteenthIcon, @NonNull ImageViewCustom fifteenthIcon, @NonNull ImageViewCustom sixteenthIcon, @NonNull ImageViewCustom seventeenthIcon, @NonNull View seventhDivider, @NonNull ConstraintLayout sixthItem, @NonNull ConstraintLayout seventhItem, @NonNull View eighthDivider, @NonNull ImageViewCustom eighteenthIcon, @NonNull HorizontalScrollView scrollView, @NonNull TextViewCustom firstTitle, @NonNull TextViewCustom secondTitle, @NonNull TextViewCustom thirdTitle, @NonNull TextViewCustom fourthTitle, @NonNull TextViewCustom fifthTitle, @NonNull TextViewCustom sixthTitle, @NonNull TextViewCustom seventhTitle, @NonNull TextViewCustom eighthTitle, @NonNull View ninthDivider, @NonNull ImageViewCustom nineteenthIcon, @NonNull ImageViewCustom twentiethIcon, @NonNull ImageViewCustom twentyFirstIcon, @NonNull ImageViewCustom twentySecondIcon, @NonNull View tenthDivider, @NonNull View eleventhDivider, @NonNull ImageViewCustom twentyThirdIcon, @NonNull View twelfthDivider) {
        // Assignments follow field declaration order, not parameter order. Parameters without a
        // matching field, such as thirdIcon and the first five items, end their use here.
        this.root = root;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.seventhIcon = seventhIcon;
        this.eighthIcon = eighthIcon;
        this.ninthIcon = ninthIcon;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.fifthDivider = fifthDivider;
        this.sixthDivider = sixthDivider;
        this.tenthIcon = tenthIcon;
        this.twelfthIcon = twelfthIcon;
        this.thirteenthIcon = thirteenthIcon;
        this.fourteenthIcon = fourteenthIcon;
        this.fifteenthIcon = fifteenthIcon;
        this.sixteenthIcon = sixteenthIcon;
        this.seventeenthIcon = seventeenthIcon;
        this.seventhDivider = seventhDivider;
        this.sixthItem = sixthItem;
        this.seventhItem = seventhItem;
        this.eighthDivider = eighthDivider;
        this.eighteenthIcon = eighteenthIcon;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
        this.thirdTitle = thirdTitle;
        this.fourthTitle = fourthTitle;
        this.fifthTitle = fifthTitle;
        this.sixthTitle = sixthTitle;
        this.seventhTitle = seventhTitle;
        this.eighthTitle = eighthTitle;
        this.ninthDivider = ninthDivider;
        this.twelfthDivider = twelfthDivider;
    }

    /**
     * Each step sets id before calling findViewById, which searches the view itself and its
     * descendants. It descends one nesting level only on a non-null result, and any null falls out
     * of every level to the throw below. The order decides which id is reported: if secondIcon and
     * firstTitle are both absent, the message names secondIcon, because the chain stops there.
     * Lookups change no view, so a failed bind leaves the tree as it was.
     */
    @NonNull
    public static HomeScrollBinding bind(@NonNull View view) {
        // id of the view being looked up, named in the exception when it is missing
        int id = ViewIds.firstDivider;
        // If this first lookup fails, no other id has been tried yet and the message names
        // firstDivider.
        View firstDivider = view.findViewById(id);
        if (firstDivider != null) {
            id = ViewIds.secondDivider;
            View secondDivider = view.findViewById(id);
            if (secondDivider != null) {
                id = ViewIds.firstIcon;
                ImageViewCustom firstIcon = view.findViewById(id);
                if (firstIcon != null) {
                    id = ViewIds.secondIcon;
                    ImageViewCustom secondIcon = view.findViewById(id);
                    if (secondIcon != null) {
                        // thirdIcon must exist for bind to succeed even though no field keeps it.
                        // If it is removed from the layout, every bind throws with its name.
                        id = ViewIds.thirdIcon;
                        ImageViewCustom thirdIcon = view.findViewById(id);
                        if (thirdIcon != null) {
                            id = ViewIds.fourthIcon;
                            ImageViewCustom fourthIcon = view.findViewById(id);
                            if (fourthIcon != null) {
                                id = ViewIds.fifthIcon;
                                ImageViewCustom fifthIcon = view.findViewById(id);
                                if (fifthIcon != null) {
                                    id = ViewIds.sixthIcon;
                                    ImageViewCustom sixthIcon = view.findViewById(id);
                                    if (sixthIcon != null) {
                                        id = ViewIds.seventhIcon;
                                        ImageViewCustom seventhIcon = view.findViewById(id);
                                        if (seventhIcon != null) {
                                            id = ViewIds.eighthIcon;
                                            ImageViewCustom eighthIcon = view.findViewById(id);
                                            if (eighthIcon != null) {
                                                id = ViewIds.ninthIcon;
                                                ImageViewCustom ninthIcon = view.findViewById(id);
                                                if (ninthIcon != null) {
                                                    // The five items looked up from here on are
                                                    // ConstraintLayout containers. The cast in each
                                                    // assignment means an item replaced by another
                                                    // layout type throws ClassCastException, not the
                                                    // missing-view exception, and nothing here catches
                                                    // it.
                                                    id = ViewIds.firstItem;
                                                    ConstraintLayout firstItem = view.findViewById(id);
                                                    if (firstItem != null) {
                                                        id = ViewIds.secondItem;
                                                        ConstraintLayout secondItem = view.findViewById(id);
                                                        if (secondItem != null) {
                                                            id = ViewIds.thirdItem;
                                                            ConstraintLayout thirdItem = view.findViewById(id);
                                                            if (thirdItem != null) {
                                                                id = ViewIds.fourthItem;
                                                                ConstraintLayout fourthItem = view.findViewById(id);
                                                                if (fourthItem != null) {
                                                                    id = ViewIds.fifthItem;
                                                                    ConstraintLayout fifthItem = view.findViewById(id);
                                                                    if (fifthItem != null) {
                                                                        // Dividers third to sixth come after the items in
                                                                        // the chain, not right after the second divider, so
                                                                        // their position in the chain, not in the layout,
                                                                        // fixes when they are reported.
                                                                        id = ViewIds.thirdDivider;
                                                                        View thirdDivider = view.findViewById(id);
                                                                        if (thirdDivider != null) {
                                                                            id = ViewIds.fourthDivider;
                                                                            View fourthDivider = view.findViewById(id);
                                                                            if (fourthDivider != null) {
                                                                                id = ViewIds.fifthDivider;
                                                                                View fifthDivider = view.findViewById(id);
                                                                                if (fifthDivider != null) {
                                                                                    id = ViewIds.sixthDivider;
                                                                                    View sixthDivider = view.findViewById(id);
                                                                                    if (sixthDivider != null) {
                                                                                        id = ViewIds.tenthIcon;
                                                                                        ImageViewCustom tenthIcon = view.findViewById(id);
                                                                                        if (tenthIcon != null) {
                                                                                            // eleventhIcon is checked like its neighbours, but
                                                                                            // unlike tenthIcon and twelfthIcon it is only passed
                                                                                            // to the constructor and not kept.
                                                                                            id = ViewIds.eleventhIcon;
                                                                                            ImageViewCustom eleventhIcon = view.findViewById(id);
                                                                                            if (eleventhIcon != null) {
                                                                                                id = ViewIds.twelfthIcon;
                                                                                                ImageViewCustom twelfthIcon = view.findViewById(id);
                                                                                                if (twelfthIcon != null) {
                                                                                                    id = ViewIds.thirteenthIcon;
                                                                                                    ImageViewCustom thirteenthIcon = view.findViewById(id);
                                                                                                    if (thirteenthIcon != null) {
                                                                                                        id = ViewIds.fourteenthIcon;
                                                                                                        ImageViewCustom fourteenthIcon = view.findViewById(id);
                                                                                                        if (fourteenthIcon != null) {
                                                                                                            id = ViewIds.fifteenthIcon;
                                                                                                            ImageViewCustom fifteenthIcon = view.findViewById(id);
                                                                                                            if (fifteenthIcon != null) {
                                                                                                                id = ViewIds.sixteenthIcon;
                                                                                                                ImageViewCustom sixteenthIcon = view.findViewById(id);
                                                                                                                if (sixteenthIcon != null) {
                                                                                                                    id = ViewIds.seventeenthIcon;
                                                                                                                    ImageViewCustom seventeenthIcon = view.findViewById(id);
                                                                                                                    if (seventeenthIcon != null) {
                                                                                                                        // seventhDivider sits in the chain between the icon
                                                                                                                        // run and the sixth and seventh items. A missing
                                                                                                                        // seventhDivider is reported even when later items
                                                                                                                        // are also absent.
                                                                                                                        id = ViewIds.seventhDivider;
                                                                                                                        View seventhDivider = view.findViewById(id);
                                                                                                                        if (seventhDivider != null) {
                                                                                                                            // sixthItem and seventhItem are the only items with
                                                                                                                            // fields. They are checked only after all five
                                                                                                                            // earlier items have been found.
                                                                                                                            id = ViewIds.sixthItem;
                                                                                                                            ConstraintLayout sixthItem = view.findViewById(id);
                                                                                                                            if (sixthItem != null) {
                                                                                                                                id = ViewIds.seventhItem;
                                                                                                                                ConstraintLayout seventhItem = view.findViewById(id);
                                                                                                                                if (seventhItem != null) {
                                                                                                                                    id = ViewIds.eighthDivider;
                                                                                                                                    View eighthDivider = view.findViewById(id);
                                                                                                                                    if (eighthDivider != null) {
                                                                                                                                        id = ViewIds.eighteenthIcon;
                                                                                                                                        ImageViewCustom eighteenthIcon = view.findViewById(id);
                                                                                                                                        if (eighteenthIcon != null) {
                                                                                                                                            // The root cast happens here, after 33 lookups and
                                                                                                                                            // before the titles, with no type check. If view is,
                                                                                                                                            // say, a LinearLayout that holds every id, this line
                                                                                                                                            // throws ClassCastException and the titles are never
                                                                                                                                            // checked. When it succeeds, scrollView is the same
                                                                                                                                            // reference as view. Moving this line changes which
                                                                                                                                            // error a malformed layout produces.
                                                                                                                                            HorizontalScrollView scrollView = (HorizontalScrollView) view;
                                                                                                                                            // Titles are TextViewCustom and are found in numeric
                                                                                                                                            // order, so a gap in the layout's titles is reported
                                                                                                                                            // at the lowest missing number.
                                                                                                                                            id = ViewIds.firstTitle;
                                                                                                                                            TextViewCustom firstTitle = view.findViewById(id);
                                                                                                                                            if (firstTitle != null) {
                                                                                                                                                id = ViewIds.secondTitle;
                                                                                                                                                TextViewCustom secondTitle = view.findViewById(id);
                                                                                                                                                if (secondTitle != null) {
                                                                                                                                                    id = ViewIds.thirdTitle;
                                                                                                                                                    TextViewCustom thirdTitle = view.findViewById(id);
                                                                                                                                                    if (thirdTitle != null) {
                                                                                                                                                        id = ViewIds.fourthTitle;
                                                                                                                                                        TextViewCustom fourthTitle = view.findViewById(id);
                                                                                                                                                        if (fourthTitle != null) {
                                                                                                                                                            id = ViewIds.fifthTitle;
                                                                                                                                                            TextViewCustom fifthTitle = view.findViewById(id);
                                                                                                                                                            if (fifthTitle != null) {
                                                                                                                                                                id = ViewIds.sixthTitle;
                                                                                                                                                                TextViewCustom sixthTitle = view.findViewById(id);
                                                                                                                                                                if (sixthTitle != null) {
                                                                                                                                                                    id = ViewIds.seventhTitle;
                                                                                                                                                                    TextViewCustom seventhTitle = view.findViewById(id);
                                                                                                                                                                    if (seventhTitle != null) {
                                                                                                                                                                        id = ViewIds.eighthTitle;
                                                                                                                                                                        TextViewCustom eighthTitle = view.findViewById(id);
                                                                                                                                                                        if (eighthTitle != null) {
                                                                                                                                                                            // ninthDivider starts the final block of 9 lookups
                                                                                                                                                                            // that follows the titles.
                                                                                                                                                                            id = ViewIds.ninthDivider;
                                                                                                                                                                            View ninthDivider = view.findViewById(id);
                                                                                                                                                                            if (ninthDivider != null) {
                                                                                                                                                                                // The icons from nineteenth through twentySecond,
                                                                                                                                                                                // then the tenth and eleventh dividers and
                                                                                                                                                                                // twentyThirdIcon, form a block that bind requires
                                                                                                                                                                                // but that leaves no field behind.
                                                                                                                                                                                id = ViewIds.nineteenthIcon;
                                                                                                                                                                                ImageViewCustom nineteenthIcon = view.findViewById(id);
                                                                                                                                                                                if (nineteenthIcon != null) {
                                                                                                                                                                                    id = ViewIds.twentiethIcon;
                                                                                                                                                                                    ImageViewCustom twentiethIcon = view.findViewById(id);
                                                                                                                                                                                    if (twentiethIcon != null) {
                                                                                                                                                                                        id = ViewIds.twentyFirstIcon;
                                                                                                                                                                                        ImageViewCustom twentyFirstIcon = view.findViewById(id);
                                                                                                                                                                                        if (twentyFirstIcon != null) {
                                                                                                                                                                                            id = ViewIds.twentySecondIcon;
                                                                                                                                                                                            ImageViewCustom twentySecondIcon = view.findViewById(id);
                                                                                                                                                                                            if (twentySecondIcon != null) {
                                                                                                                                                                                                id = ViewIds.tenthDivider;
                                                                                                                                                                                                View tenthDivider = view.findViewById(id);
                                                                                                                                                                                                if (tenthDivider != null) {
                                                                                                                                                                                                    id = ViewIds.eleventhDivider;
                                                                                                                                                                                                    View eleventhDivider = view.findViewById(id);
                                                                                                                                                                                                    if (eleventhDivider != null) {
                                                                                                                                                                                                        id = ViewIds.twentyThirdIcon;
                                                                                                                                                                                                        ImageViewCustom twentyThirdIcon = view.findViewById(id);
                                                                                                                                                                                                        if (twentyThirdIcon != null) {
                                                                                                                                                                                                            // twelfthDivider is the 50th and final lookup.
                                                                                                                                                                                                            // Control reaches the constructor only when it is
                                                                                                                                                                                                            // found, so a successful bind means every id in the
                                                                                                                                                                                                            // chain was present.
                                                                                                                                                                                                            id = ViewIds.twelfthDivider;
                                                                                                                                                                                                            View twelfthDivider = view.findViewById(id);
                                                                                                                                                                                                            if (twelfthDivider != null) {
                                                                                                                                                                                                                // The root is passed through scrollView, the
                                                                                                                                                                                                                // variable already cast at the earlier step, so no
                                                                                                                                                                                                                // second cast happens. Argument order must match the
                                                                                                                                                                                                                // constructor's parameter list exactly, since many
                                                                                                                                                                                                                // neighbours share a type and a swap would silently
                                                                                                                                                                                                                // bind the wrong view to a field.
                                                                                                                                                                                                                return new HomeScrollBinding(scrollView, firstDivider, secondDivider, firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon, seventhIcon, eighthIcon, ninthIcon, firstItem, secondItem, thirdItem, fourthItem, fifthItem, thirdDivider, fourthDivider, fifthDivider, sixthDivider, tenthIcon, eleventhIcon, twelfthIcon, thirteenthIcon, fourteenthIcon, fifteenthIcon, sixteenthIcon, seventeenthIcon, seventhDivider, sixthItem, seventhItem, eighthDivider, eighteenthIcon, scrollView, firstTitle, secondTitle, thirdTitle, fourthTitle, fifthTitle, sixthTitle, seventhTitle, eighthTitle, ninthDivider, nineteenthIcon, twentiethIcon, twentyFirstIcon, twentySecondIcon, tenthDivider, eleventhDivider, twentyThirdIcon, twelfthDivider);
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
        // Reached by falling out of the nesting after any null lookup, with id holding the first
        // missing view's id. getResourceName turns it into a package:type/entry string. If the id
        // is not a known resource it throws Resources.NotFoundException instead, and that
        // exception replaces the one below.
        String resourceName = view.getResources().getResourceName(id);
        // Thrown as NullPointerException carrying the fixed prefix and the resource name. Nothing
        // is retried, and no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only this three-argument form exists here, so code that wants a detached view passes null
     * and false. attachToParent true with a null viewGroup throws NullPointerException at addView.
     * bind runs after attaching, so if bind throws, the inflated view stays added to viewGroup.
     */
    @NonNull
    public static HomeScrollBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is fixed at false so inflate returns the inflated root, not the parent.
        // viewGroup is still used to build the root's layout params when it is non-null.
        View inflatedView = layoutInflater.inflate(LayoutIds.homeScroll, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflatedView);
        }
        // bind receives the inflated root, whose type decides whether the root cast partway
        // through the lookup chain succeeds.
        return bind(inflatedView);
    }

    /**
     * Returns the HorizontalScrollView that bind cast, so the whole row can be added, removed or
     * scrolled through it.
     */
    @NonNull
    public HorizontalScrollView getRoot() {
        return this.root;
    }
}
