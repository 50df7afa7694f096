/*
 * Acts as a tappable text field: a click opens a modal list popup anchored to it with the strings
 * from setContent, and choosing one writes that string into the text and tells the item listener.
 * The events listener hears opened right after show and closed through the popup's dismiss
 * listener. Each tap builds a new popup, so the options shown are whatever content holds at that
 * moment.
 */
package com.cydalio.transcendware.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/** A text field that opens a drop-down list of its options when tapped and shows the one chosen. */
public class SimpleSpinner extends AppCompatTextView {

    public interface OnItemSelectedListener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id, String selectedValue);
    }

    public interface OnSpinnerEventsListener {
        void onSpinnerOpened();

        void onSpinnerClosed();
    }

    /**
     * The spinner's own list of options; setContent replaces it whole, and a null argument throws
     * from addAll.
     */
    private final List<String> content = new ArrayList<>();
    private OnItemSelectedListener itemSelectedListener;
    private OnSpinnerEventsListener eventsListener;
    /**
     * Replaced on every open; the item-click lambda dismisses through this field.
     */
    private ListPopupWindow popup;

    public SimpleSpinner(Context context) {
        this(context, null);
    }

    public SimpleSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> open());
    }

    public void setContent(List<String> items) {
        content.clear();
        content.addAll(items);
    }

    /** Text shown until an option is chosen. */
    public void setDefaultContent(String text) {
        setText(text);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public void setOnSpinnerEventsListener(OnSpinnerEventsListener listener) {
        eventsListener = listener;
    }

    private void open() {
        // With no options no popup opens and no opened event fires.
        if (content.isEmpty()) return;
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, content));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes content directly, because the adapter was built on this same
            // list.
            String value = content.get(position);
            setText(value);
            // Dismissing also runs the dismiss listener below, so a selection produces a closed
            // event as well.
            popup.dismiss();
            if (itemSelectedListener != null) itemSelectedListener.onItemSelected(parent, view, position, id, value);
        });
        popup.setOnDismissListener(() -> {
            if (eventsListener != null) eventsListener.onSpinnerClosed();
        });
        popup.show();
        if (eventsListener != null) eventsListener.onSpinnerOpened();
    }
}
