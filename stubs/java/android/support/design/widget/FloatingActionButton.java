// Stand-in for the design library's FloatingActionButton, which Maven Central doesn't serve:
// a plain Button; its layout gives it a placeholder colour and a word.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FloatingActionButton extends Button {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
