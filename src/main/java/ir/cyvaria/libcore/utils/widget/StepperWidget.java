package ir.cyvaria.libcore.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.insurance.dto.Stepper;

/**
 * The insurance flow's step bar: one number per step taken, the focused step highlighted. Steps of
 * another branch than the selected one are left out.
 */
public class StepperWidget extends LinearLayout {
    private final List<Stepper> steps = new ArrayList<>();
    private int focusedStep = -1;
    private Integer branch = null;

    public StepperWidget(Context context) {
        this(context, null);
    }

    public StepperWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public final void activateStep(Stepper step) {
        if (!steps.contains(step)) steps.add(step);
        render();
    }

    public final void resetStep(Stepper step) {
        steps.remove(step);
        render();
    }

    public final void focusStep(Integer stepName) {
        focusedStep = stepName == null ? -1 : stepName;
        render();
    }

    public final void updateStepViews(Integer branch) {
        this.branch = branch;
        render();
    }

    private void render() {
        removeAllViews();
        int number = 1;
        for (Stepper step : steps) {
            if (step.getBranch() != null && branch != null && !step.getBranch().equals(branch)) continue;
            TextView view = new TextView(getContext());
            view.setText(String.valueOf(number++));
            view.setPadding(16, 8, 16, 8);
            view.setTextColor(step.getStepName() == focusedStep ? Color.BLUE : Color.GRAY);
            addView(view);
        }
    }
}
