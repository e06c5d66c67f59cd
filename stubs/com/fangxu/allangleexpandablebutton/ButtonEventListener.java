// Small replacement for com.fangxu.allangleexpandablebutton's ButtonEventListener, written for this project.
package com.fangxu.allangleexpandablebutton;

/**
 * Told when a button of an AllAngleExpandableButton is tapped and when it opens or closes.
 */
public interface ButtonEventListener {

    void onButtonClicked(int index);

    void onExpand();

    void onCollapse();
}
