/*
 * Abstract binding that keeps the views of a barcode scanning screen: a BarcodeView from the
 * scanner library, image buttons, two RecyclerViews, FrameLayout containers with their progress
 * bars, scroll views and text views, and several image and text views. All view fields are final
 * and set once by the constructor. The only mutable state is the ScanViewModel, which a subclass
 * must store and bind through setViewModel. The base reserves two observable fields for the
 * subclass to watch values of that model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bobekos.bobek.scanner.BarcodeView;
import com.google.android.material.imageview.ShapeableImageView;

import app.databinding.DataBindingComponent;
import app.databinding.ViewDataBinding;

import me.daldelia.telnovel.modules.scans.ScanViewModel;

public abstract class ScanScreenBinding extends ViewDataBinding {

    public final AppCompatImageButton closeButton;

    public final FrameLayout overlayContainer;

    public final AppCompatImageButton flashButton;

    public final RecyclerView recyclerView;

    public final RecyclerView listView;

    public final ShapeableImageView imageView;

    public final ShapeableImageView avatarView;

    public final FrameLayout loadingContainer;

    public final FrameLayout emptyContainer;

    public final FrameLayout detailsContainer;

    public final FrameLayout resultContainer;

    public final ProgressBar loadingProgress;

    public final ProgressBar emptyProgress;

    public final NestedScrollView detailsScroll;

    public final NestedScrollView resultScroll;

    public final BarcodeView barcodeView;

    public final Button actionButton;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView captionView;

    public final TextView labelView;

    public final TextView statusView;

    public final TextView messageView;

    public final TextView emptyTitleView;

    public final TextView detailsView;

    public final TextView resultView;

    public final TextView footerView;

    public final TextView countView;

    public final TextView nameView;

    public final TextView emailView;

    public final TextView phoneView;

    public final AppCompatImageView iconView;

    /**
     * Not final and starts null; setViewModel is abstract, so storing the model here is up to the
     * subclass.
     */
    public ScanViewModel scanViewModel;

    /**
     * Views are matched by position, so a caller must pass them in this parameter order, which
     * differs from the field order above; a new view needs both a parameter and an assignment
     * here.
     */
    public ScanScreenBinding(DataBindingComponent component, View view, TextView titleView,
                             TextView subtitleView, TextView captionView, RecyclerView recyclerView,
                             ShapeableImageView imageView, TextView labelView, FrameLayout overlayContainer,
                             BarcodeView barcodeView, AppCompatImageButton flashButton, TextView statusView,
                             AppCompatImageButton closeButton, FrameLayout loadingContainer, ProgressBar loadingProgress,
                             Button actionButton, AppCompatImageView iconView, TextView messageView,
                             FrameLayout emptyContainer, ProgressBar emptyProgress, TextView emptyTitleView,
                             FrameLayout detailsContainer, TextView detailsView, NestedScrollView detailsScroll,
                             FrameLayout resultContainer, TextView resultView, NestedScrollView resultScroll,
                             TextView footerView, RecyclerView listView, TextView countView,
                             ShapeableImageView avatarView, TextView nameView, TextView emailView, TextView phoneView) {
        // 2 is the number of observable fields reserved for a subclass.
        super(component, view, 2);

        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;

        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.labelView = labelView;

        this.overlayContainer = overlayContainer;
        this.barcodeView = barcodeView;
        this.flashButton = flashButton;
        this.statusView = statusView;

        this.closeButton = closeButton;

        this.loadingContainer = loadingContainer;
        this.loadingProgress = loadingProgress;
        this.actionButton = actionButton;

        this.iconView = iconView;
        this.messageView = messageView;

        this.emptyContainer = emptyContainer;
        this.emptyProgress = emptyProgress;
        this.emptyTitleView = emptyTitleView;

        this.detailsContainer = detailsContainer;
        this.detailsView = detailsView;
        this.detailsScroll = detailsScroll;

        this.resultContainer = resultContainer;
        this.resultView = resultView;
        this.resultScroll = resultScroll;

        this.footerView = footerView;
        this.listView = listView;
        this.countView = countView;

        this.avatarView = avatarView;
        this.nameView = nameView;
        this.emailView = emailView;
        this.phoneView = phoneView;
    }

    /**
     * Abstract, so each concrete binding decides which dirty bits to set and which views to
     * refresh when the model is replaced.
     */
    public abstract void setViewModel(ScanViewModel scanViewModel);
}
