/*
 * Drives screens built on LegoBaseActivity and LegoBaseFragment under Robolectric, using a
 * hand-written binding and view model. It checks that the screen gets its view model from
 * ViewModelProviders, hands it and itself to the binding, and clears it on destroy. NameBinding
 * keeps dirty bits and re-registers the view model's ObservableLiveDataField on each pass, so text
 * set on either side reaches the other once the main looper is idled. Further tests check that the
 * field delivers every set value to LiveData observers and data binding callbacks, and that a
 * @PreExecute method declared on the screen gates a view model command.
 */
package com.dallalix.lego.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;

import com.dallalix.lego.annotation.PreExecute;
import com.dallalix.lego.mvvm.command.BindingCommand;
import com.dallalix.lego.mvvm.viewmodel.LegoBaseViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LegoBaseActivityTest {

    /**
     * View model under test: name starts as "Ann", save appends the current name to saved, and
     * cleared records that onCleared ran.
     */
    public static class NameViewModel extends LegoBaseViewModel {
        public final ObservableLiveDataField<String> name = new ObservableLiveDataField<>("Ann");
        final List<String> saved = new ArrayList<>();
        /**
         * The guard named here, canSave, is declared on NameActivity and not on this class. The
         * fourth test shows the command runs only while that method returns true.
         */
        @PreExecute("canSave")
        private final BindingCommand save = BindingCommand.build(() -> saved.add(name.get()));
        boolean cleared;

        @Override
        protected void onCleared() {
            cleared = true;
        }
    }

    /** A binding in the generated form for a layout with one EditText two-way bound to viewModel.name. */
    public static class NameBinding extends ViewDataBinding {
        final EditText nameText;
        NameViewModel mViewModel;
        NameActivity mViewRef;
        /**
         * Bit 0x1 means the view model variable changed, 0x2 that the name field changed, and 0x4
         * asks for a full pass that also attaches the text watcher. Starting at -1 keeps
         * hasPendingBindings true until the constructor's invalidateAll replaces the value.
         */
        private long mDirtyFlags = -1L;
        /**
         * Copies the EditText's text into the view model's field; with no view model set, the edit
         * is dropped.
         */
        private final InverseBindingListener nameTextChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                if (mViewModel != null) {
                    mViewModel.name.set(TextViewBindingAdapter.getTextString(nameText));
                }
            }
        };

        NameBinding(View root, EditText nameText) {
            // Two observable slots are used: id 0 watches the view model and id 1 its name field,
            // matching the ids used in onFieldChange and executeBindings.
            super(null, root, 2);
            this.nameText = nameText;
            setRootTag(root);
            invalidateAll();
        }

        public void setViewModel(NameViewModel viewModel) {
            updateRegistration(0, viewModel);
            mViewModel = viewModel;
            synchronized (this) { mDirtyFlags |= 0x1L; }
            requestRebind();
        }

        public void setViewRef(NameActivity viewRef) {
            mViewRef = viewRef;
        }

        @Override
        public void invalidateAll() {
            synchronized (this) { mDirtyFlags = 0x4L; }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) { return mDirtyFlags != 0; }
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            // No variable id is accepted here, so within this class only the typed setters below
            // set mViewModel and mViewRef.
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Slot 0 (the view model) sets 0x1 and any other slot sets 0x2. Returning true makes
            // data binding schedule a rebind on the main looper, which is why the tests call idle.
            synchronized (this) { mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L; }
            return true;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags;
            // The flags are read and cleared under one lock, so a change arriving during the pass
            // sets fresh bits and gets its own rebind.
            synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
            ObservableLiveDataField<String> name = mViewModel != null ? mViewModel.name : null;
            // Re-registering on each pass moves the slot 1 listener to the current view model's
            // field, or drops it when there is no view model.
            updateRegistration(1, name);
            // The text is pushed on every pass. TextViewBindingAdapter.setText leaves the view
            // alone when the text already matches, which stops an edit from bouncing back through
            // the watcher.
            TextViewBindingAdapter.setText(nameText, name != null ? name.get() : null);
            // Only the pass started by invalidateAll carries 0x4, so the inverse watcher is
            // installed once, on the first rebind.
            if ((dirtyFlags & 0x4L) != 0) {
                TextViewBindingAdapter.setTextWatcher(nameText, null, null, null, nameTextChanged);
            }
        }
    }

    public static class NameActivity extends LegoBaseActivity<NameBinding, NameViewModel> {
        boolean canSave;

        boolean canSave() {
            return canSave;
        }

        /**
         * Builds the view tree and binding on the first call only and caches them in
         * nViewDataBinding, so each later call returns the same binding and content view.
         */
        @Override
        public NameBinding getViewDataBinding() {
            // the layout built in code: a FrameLayout holding the EditText
            if (nViewDataBinding == null) {
                FrameLayout root = new FrameLayout(this);
                EditText nameText = new EditText(this);
                root.addView(nameText);
                setContentView(root);
                nViewDataBinding = new NameBinding(root, nameText);
            }
            return nViewDataBinding;
        }
    }

    private static void idle() {
        // Rebinds and posted values run as main looper tasks; this runs every pending one before
        // an assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenGetsItsBindingAndViewModelAndFollowsItsLifecycle() {
        // setup() takes the activity through create, start and resume, which is why the lifecycle
        // check below expects RESUMED.
        ActivityController<NameActivity> controller = Robolectric.buildActivity(NameActivity.class).setup();
        NameActivity activity = controller.get();
        idle();
        NameBinding binding = activity.getViewDataBinding();
        NameViewModel viewModel = activity.getViewModel();

        // Being the provider's own instance shows that the screen's view model is the one stored
        // for this activity.
        assertSame(ViewModelProviders.of(activity).get(NameViewModel.class), viewModel);
        assertSame(viewModel, binding.mViewModel);
        assertSame(activity, binding.mViewRef);
        assertSame(activity, binding.getLifecycleOwner());
        assertEquals("Ann", binding.nameText.getText().toString());
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());

        // A destroy that is not a configuration change clears the activity's view models, which
        // sets cleared.
        controller.pause().stop().destroy();
        assertTrue(viewModel.cleared);
    }

    @Test
    public void boundTextFollowsObservableLiveDataFieldBothWays() {
        NameActivity activity = Robolectric.buildActivity(NameActivity.class).setup().get();
        idle();
        NameBinding binding = activity.getViewDataBinding();
        NameViewModel viewModel = activity.getViewModel();
        String[] observed = new String[1];
        // A LiveData observer tied to the activity; it records what the second half of the test
        // pushes in from the view.
        viewModel.name.observe(activity, value -> observed[0] = value);

        // Setting the field notifies slot 1 and marks 0x2; the text changes only after the posted
        // rebind runs.
        viewModel.name.set("Bob");
        idle();
        assertEquals("Bob", binding.nameText.getText().toString());

        // The text watcher calls the inverse listener synchronously, so the field and the LiveData
        // observer both hold "Cy" before any idle.
        binding.nameText.setText("Cy");
        assertEquals("Cy", viewModel.name.get());
        assertEquals("Cy", observed[0]);
        // This rebind finds the text already equal, and afterwards no dirty bits remain.
        idle();
        assertEquals("Cy", binding.nameText.getText().toString());
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void everyValueReachesObserversEvenTheSameListAndOnesSetOffTheMainThread() throws Exception {
        ObservableLiveDataField<List<String>> field = new ObservableLiveDataField<>();
        List<List<String>> observed = new ArrayList<>();
        int[] propertyChanges = new int[1];
        field.observeForever(observed::add);
        field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                propertyChanges[0]++;
            }
        });
        List<String> list = new ArrayList<>();

        // The same list instance is set twice on the main thread, and both sets reach the LiveData
        // observer and the property callback; no equality check suppresses the second.
        field.set(list);
        list.add("more");
        field.set(list);
        // A set from another thread does not reach observers at once. observed still has two
        // entries after join, and the third arrives only when the main looper is idled.
        Thread worker = new Thread(() -> field.set(List.of("from worker")));
        worker.start();
        worker.join();
        assertEquals(2, observed.size());
        idle();

        // observed holds the same list object twice, so both entries compare against its mutated
        // contents; the three property changes match the three sets.
        assertEquals(List.of(list, list, List.of("from worker")), observed);
        assertEquals(3, propertyChanges[0]);
    }

    @Test
    public void preExecuteMethodOfTheScreenGuardsTheViewModelCommand() {
        NameActivity activity = Robolectric.buildActivity(NameActivity.class).setup().get();
        NameViewModel viewModel = activity.getViewModel();

        // The first call runs while canSave is false and saves nothing; the second saves the name
        // once, giving a single "Ann".
        viewModel.save.execute();
        activity.canSave = true;
        viewModel.save.execute();

        assertEquals(List.of("Ann"), viewModel.saved);
    }

    public static class NameFragment extends LegoBaseFragment<NameBinding, NameViewModel> {
    }

    @Test
    public void fragmentGetsItsOwnViewModelWhenCreated() {
        NameActivity activity = Robolectric.buildActivity(NameActivity.class).setup().get();
        NameFragment fragment = new NameFragment();
        // The fragment is added without a container and committed at once, so it is created before
        // the assertions run.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "name").commitNow();

        assertSame(ViewModelProviders.of(fragment).get(NameViewModel.class), fragment.getViewModel());
        // The fragment's view model is scoped to the fragment and is not shared with its activity.
        assertNotSame(activity.getViewModel(), fragment.getViewModel());
    }
}
