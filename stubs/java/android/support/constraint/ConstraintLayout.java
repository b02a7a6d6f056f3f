// Stands in for android.support.constraint.ConstraintLayout (constraint-layout 1.1.3, AAR only):
// a RelativeLayout, so layouts position its children with RelativeLayout rules
// (layout_below, layout_toEndOf, layout_alignParent...) instead of constraints.
package android.support.constraint;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
