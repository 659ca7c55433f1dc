package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sysazo.local.trafficmap.R;

import app.ui.bindings.ViewUtilsKt;
import u4.f_2;
import u4.m_2;
import w4.a_2;

/**
 * Same slot layout as the free-member popup, but with one fewer mapped view.
 */
public final class VersionPopupDialogBinding extends MapTypeHolder {
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  // Bit 0 marks a pending rebind
  public long dirtyFlags = -1L;

  static {
    viewIdToIndex.put(R.id.dialog_version_popup_image, 3);
    viewIdToIndex.put(R.id.dialog_version_popup_title, 4);
    viewIdToIndex.put(R.id.dialog_version_popup_description, 5);
  }

  public VersionPopupDialogBinding(View view, f_2 component) {
    // 6 slots: 0 is the root ScrollView, 1 and 2 are the buttons, 3 the image, 4 the title, 5 the
    // description.
    this(view, component, m_2.P(component, view, 6, null, viewIdToIndex));
  }

  private VersionPopupDialogBinding(View view, f_2 bindingComponent,
      Object[] bindings) {
    super(bindingComponent, view, (Button)bindings[1], (Button)bindings[2]);
    TextView description = (TextView)bindings[5];
    ImageView image = (ImageView)bindings[3];
    TextView title = (TextView)bindings[4];
    cancelButton.setTag(null);
    openButton.setTag(null);
    ((ScrollView)bindings[0]).setTag(null);
    // Stores this binding on the root view under the a_2.dataBinding key.
    view.setTag(a_2.dataBinding, this);
    // Marks bit 0 dirty so the first h() sets both button backgrounds.
    N();
  }

  @Override
  public final boolean C() {
    synchronized(this) {
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void N() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    S();
  }

  @Override
  public final boolean Q(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void h() {
    // Clearing inside the lock and applying outside it keeps a concurrent N() from being wiped
    // out.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // Cancel passes two different colors, app_main_color and white; open passes app_main_color
      // twice.
      ViewUtilsKt.setButtonBackground(cancelButton, m_2.y(cancelButton, R.color.app_main_color),
          m_2.y(cancelButton, R.color.guideline_contents_color_white),
          cancelButton.getResources().getDimension(R.dimen.version_popup_button_radius));
      ViewUtilsKt.setButtonBackground(openButton, m_2.y(openButton, R.color.app_main_color),
          m_2.y(openButton, R.color.app_main_color),
          openButton.getResources().getDimension(R.dimen.version_popup_button_radius));
    }
  }
}
