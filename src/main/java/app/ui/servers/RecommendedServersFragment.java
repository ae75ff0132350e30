/*
 * Shows a short list of recommended server countries. Once the view exists, onViewCreated asks
 * HydraSdk for the countries. The success callback puts the first returned country at the top and
 * keeps only nine fixed country codes from the rest. It then picks random list positions and hands
 * the list, the positions and their count to a new RegionAdapter before hiding the loading layout.
 * onCreateView must run first, since it creates the binding and the empty lists that the callback
 * appends to.
 */
package app.ui.servers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.dortenia.surevpn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import adapters.RegionAdapter;
import app.databinding.FragmentRecommendedServersBinding;
import decoration.LineItemDecoration;
import androidx.databinding.DataBindingUtil;

public class RecommendedServersFragment extends Fragment {

    public Activity activity;
    public RegionAdapter adapter;
    public FragmentRecommendedServersBinding binding;
    /**
     * Filled only by the success callback; onCreateView replaces it with a fresh empty list each
     * time the view is built.
     */
    public ArrayList<Country> countries;
    /**
     * Number of random positions picked, from 0 to options.length - 1; passed to RegionAdapter
     * together with the positions.
     */
    public int pickCount = 0;
    /**
     * Only the length of this array is read; its values are not.
     */
    public int[] options = {1,2,3};
    /**
     * Holds Integer positions into countries, boxed as Object; may contain repeats.
     */
    public List<Object> randomIndices = new ArrayList<>();


    public RecommendedServersFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof RegionListFragment.RegionCallback) {
            RegionListFragment.RegionCallback callback = (RegionListFragment.RegionCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container here; the fragment manager attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recommended_servers, container, false);
        activity = getActivity();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        countries = new ArrayList<>();
        randomIndices = new ArrayList<>();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadCountries();

    }

    public final void loadCountries() {
        HydraSdk.countries(new Callback<List<Country>>() {
            @Override
            public void success(@NonNull List<Country> result) {
                List<Country> optimalLocation = new ArrayList<>();
                // The first result is added twice: once here as the top entry and again with the
                // full list on the next lines.
                optimalLocation.add(result.size()>0?result.get(0):null);
                countries.addAll(optimalLocation);
                countries.addAll(result);
                // Keep only the recommended countries; the first entry always stays
                for(int i =countries.size()-1; i > 0; i--) {
                    // Walks backward so that removing an entry never shifts one still to be
                    // checked. Example: [us, us, ru, de] loses ru and becomes [us, us, de].
                    if(
                    !countries.get(i).getCountry().equals("de")
                    &&
                    !countries.get(i).getCountry().equals("fr")
                    &&
                    !countries.get(i).getCountry().equals("jp")
                    &&
                    !countries.get(i).getCountry().equals("us")
                    &&
                    !countries.get(i).getCountry().equals("ca")
                    &&
                    !countries.get(i).getCountry().equals("in")
                    &&
                    !countries.get(i).getCountry().equals("gb")
                    &&
                    !countries.get(i).getCountry().equals("br")
                    &&
                    !countries.get(i).getCountry().equals("sg"))
                    {
                        countries.remove(i);
                    }
                }
                if(countries.size()>0)
                {
                    Random r = new Random();
                    // nextInt(3) yields 0, 1 or 2, so at most two positions are picked. Example:
                    // with 4 countries and pickCount 2, there are two draws from 0..3, such as 3
                    // and 3, which may coincide.
                    pickCount = r.nextInt(options.length);
                    for (int i = 0; i < pickCount; i++) {
                        Random randIdx = new Random();
                        randomIndices.add(randIdx.nextInt(countries.size()));
                    }
                }
                adapter = new RegionAdapter(countries, activity,randomIndices,pickCount);

                LineItemDecoration decoration = new LineItemDecoration(activity,activity.getResources().getColor(R.color.line_color2), 1.5f);
                binding.recyclerView.addItemDecoration(decoration);
                binding.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                binding.animationLayout.setVisibility(View.GONE);
            }

            @Override
            public void failure(@NonNull HydraException e) {
                // The list stays empty; the loading layout gives way to the error.
                binding.animationLayout.setVisibility(View.GONE);
                Toast.makeText(activity, "failure: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


}
