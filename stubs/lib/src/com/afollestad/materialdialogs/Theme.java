// Stand-in for material-dialogs 0.9's Theme: the dialog's light or dark look.
package com.afollestad.materialdialogs;

public enum Theme {
    LIGHT,
    DARK
}
