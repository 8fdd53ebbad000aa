/*
 * Declares the binding for the activity_scan layout. It exposes the scan screen's views as public
 * final fields: a barcode view, toolbar buttons, progress bars and result panels for success,
 * already scanned, not valid and already refunded. It also holds a ScanViewModel variable. The
 * fields are set once in the constructor from views that a subclass maps. The static inflate and
 * bind overloads end in inflateInternal or ViewDataBinding.bind with R.layout.activity_scan; forms
 * without a component use the default one.
 */
package me.daldelia.telnovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bobekos.bobek.scanner.BarcodeView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.modules.dashboard.scans.ScanViewModel;

public abstract class ActivityScanBinding extends ViewDataBinding {

	// views
	public final CircleImageView AlreadScannedCircleImageView;
	public final TextView AlreadyScannedAbout;
	public final TextView AlreadyScannedAttendee;
	public final TextView AlreadyScannedBooking;
	public final LinearLayout AlreadyScannedBookingDescription;
	public final FrameLayout AlreadyScannedPrice;
	/**
	 * This field has the same name as its type. Java keeps type names and variable names apart, so
	 * both still resolve in this class.
	 */
	public final CircleImageView CircleImageView;
	public final RelativeLayout activityScan;
	public final TextView alreadyScanned;
	public final BarcodeView barcodeView;
	public final TextView bookingDescription;
	public final AppCompatImageButton btnCloseFragment;
	public final AppCompatImageButton btnFlashFragment;
	public final FrameLayout cardType;
	public final ProgressBar determinateBar;
	public final FrameLayout errorMessage;
	public final FrameLayout layoutResultBg;
	public final TextView limitsReached;
	public final TextView line1;
	public final TextView line2;
	public final LinearLayout linearLayout2;
	public final ProgressBar progressBar;
	public final TextView scanResult;
	public final FrameLayout scanResultAlreadyRefundedLayout;
	public final ConstraintLayout scanResultAlreadyScannedLayout;
	public final FrameLayout scanResultNotValidLayout;
	public final ConstraintLayout scanResultSuccessLayout;
	public final Toolbar toolbar;
	// variables
	@Bindable
	protected ScanViewModel mVm;

	/**
	 * Every view is passed by position, and many arguments share a type. Swapping two TextView
	 * arguments in a subclass's super call would still compile but wire the wrong views.
	 */
	protected ActivityScanBinding(Object bindingComponent
			, View root
			, int localFieldCount
			, CircleImageView AlreadScannedCircleImageView
			, TextView AlreadyScannedAbout
			, TextView AlreadyScannedAttendee
			, TextView AlreadyScannedBooking
			, LinearLayout AlreadyScannedBookingDescription
			, FrameLayout AlreadyScannedPrice
			, CircleImageView CircleImageView
			, RelativeLayout activityScan
			, TextView alreadyScanned
			, BarcodeView barcodeView
			, TextView bookingDescription
			, AppCompatImageButton btnCloseFragment
			, AppCompatImageButton btnFlashFragment
			, FrameLayout cardType
			, ProgressBar determinateBar
			, FrameLayout errorMessage
			, FrameLayout layoutResultBg
			, TextView limitsReached
			, TextView line1
			, TextView line2
			, LinearLayout linearLayout2
			, ProgressBar progressBar
			, TextView scanResult
			, FrameLayout scanResultAlreadyRefundedLayout
			, ConstraintLayout scanResultAlreadyScannedLayout
			, FrameLayout scanResultNotValidLayout
			, ConstraintLayout scanResultSuccessLayout
			, Toolbar toolbar
	) {
		// localFieldCount sizes the base class's tracking of observable fields.
		super(bindingComponent, root, localFieldCount);
		this.AlreadScannedCircleImageView = AlreadScannedCircleImageView;
		this.AlreadyScannedAbout = AlreadyScannedAbout;
		this.AlreadyScannedAttendee = AlreadyScannedAttendee;
		this.AlreadyScannedBooking = AlreadyScannedBooking;
		this.AlreadyScannedBookingDescription = AlreadyScannedBookingDescription;
		this.AlreadyScannedPrice = AlreadyScannedPrice;
		this.CircleImageView = CircleImageView;
		this.activityScan = activityScan;
		this.alreadyScanned = alreadyScanned;
		this.barcodeView = barcodeView;
		this.bookingDescription = bookingDescription;
		this.btnCloseFragment = btnCloseFragment;
		this.btnFlashFragment = btnFlashFragment;
		this.cardType = cardType;
		this.determinateBar = determinateBar;
		this.errorMessage = errorMessage;
		this.layoutResultBg = layoutResultBg;
		this.limitsReached = limitsReached;
		this.line1 = line1;
		this.line2 = line2;
		this.linearLayout2 = linearLayout2;
		this.progressBar = progressBar;
		this.scanResult = scanResult;
		this.scanResultAlreadyRefundedLayout = scanResultAlreadyRefundedLayout;
		this.scanResultAlreadyScannedLayout = scanResultAlreadyScannedLayout;
		this.scanResultNotValidLayout = scanResultNotValidLayout;
		this.scanResultSuccessLayout = scanResultSuccessLayout;
		this.toolbar = toolbar;
	}

	/**
	 * getVm reads mVm directly, so an implementation must store the value in mVm for getVm to
	 * return it.
	 */
	public abstract void setVm(@Nullable ScanViewModel vm);

	@Nullable
	public ScanViewModel getVm() {
		return mVm;
	}

	@NonNull
	public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Supplies the default binding component and delegates to the four-argument form.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// With a non-null root and attachToRoot true, the view is added to root; otherwise root
		// only supplies layout parameters.
		return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// A null parent means the view is neither attached nor given layout parameters from a
		// parent.
		return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, null, false, bindingComponent);
	}

	@NonNull
	public static ActivityScanBinding bind(@NonNull View view) {
		// Supplies the default binding component and delegates.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ActivityScanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The cast relies on the layout id passed, so view should be the root of an activity_scan
		// layout.
		return (ActivityScanBinding) bind(bindingComponent, view, R.layout.activity_scan);
	}
}
