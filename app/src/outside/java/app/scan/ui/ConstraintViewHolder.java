/*
 * Wraps a KeyTemplateBuilder in a RecyclerView holder whose item view is the builder's parameters
 * field, cast to ConstraintLayout.
 */
package app.scan.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.KeyTemplateBuilder;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
    public final KeyTemplateBuilder binding;

    public ConstraintViewHolder(KeyTemplateBuilder keyTemplateBuilder) {
        // The cast throws ClassCastException unless parameters holds a ConstraintLayout.
        super((ConstraintLayout) keyTemplateBuilder.parameters);
        this.binding = keyTemplateBuilder;
    }
}
