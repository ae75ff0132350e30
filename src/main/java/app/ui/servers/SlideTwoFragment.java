/*
 * Shows the second slide by inflating fragment_slide_two through data binding and keeping the
 * binding and the host activity in fields.
 */
package app.ui.servers;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dortenia.surevpn.R;

import app.databinding.FragmentSlideTwoBinding;
import androidx.databinding.DataBindingUtil;

public class SlideTwoFragment extends Fragment {
    public Activity activity;
    public FragmentSlideTwoBinding binding;

    public SlideTwoFragment() {
    }




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = getActivity();
        // Inflated without attaching to container; the binding kept in a field gives access to the
        // layout's views after onCreateView returns.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_slide_two, container, false);
        return binding.getRoot();
    }

}
