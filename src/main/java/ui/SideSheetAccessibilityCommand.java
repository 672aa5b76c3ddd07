/*
 * An accessibility action that, when performed, passes a target state fixed at construction to the
 * side sheet's w method.
 */
package ui;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Accessibility command that passes a target state to a side sheet behavior.
 */
public final class SideSheetAccessibilityCommand implements AccessibilityViewCommand {

    public final SideSheetBehavior behavior;
    public final int targetState;

    public SideSheetAccessibilityCommand(SideSheetBehavior behavior, int targetState) {
        this.behavior = behavior;
        this.targetState = targetState;
    }

    @Override
    public boolean a(View view) {
        behavior.w(targetState);
        // Always reports the action as handled to the accessibility framework, whatever w did.
        return true;
    }
}
