/*
 * Abstract binding that holds five int variables with abstract setters and no view references; the
 * subclass passes its own observable field count through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IntValuesBinding extends ViewDataBinding {
    public int valueOne;
    public int valueTwo;
    public int valueThree;
    public int valueFour;
    public int valueFive;

    public IntValuesBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setValueOne(int valueOne);
    public abstract void setValueTwo(int valueTwo);
    public abstract void setValueThree(int valueThree);
    public abstract void setValueFour(int valueFour);
    public abstract void setValueFive(int valueFive);
}
