/*
 * Shows the full server country list. onViewCreated asks HydraSdk for the countries. The success
 * callback puts the first returned country at the top, followed by the whole result, picks a
 * random count of random positions, and hands them with the list to a new RegionAdapter, then
 * hides the loading layout. Failure only hides that layout and shows a toast. onCreateView must
 * run first because it looks up the views and creates the lists the callback uses.
 */
package app.ui.servers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.callbacks.Callback;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.dortenia.surevpn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import adapters.RegionAdapter;
import decoration.LineItemDecoration;

public class RegionListFragment extends Fragment {

    public Activity activity;
    public RegionAdapter adapter;
    public RecyclerView regionRecyclerView;
    public ArrayList<Country> countries;
    public RelativeLayout animationLayout;
    public int pickCount = 0;
    public int[] options = {1, 2, 3};
    public List<Object> randomIndices = new ArrayList<>();

    public RegionListFragment() {
    }

    /**
     * Declares no methods; onAttach in this fragment and in RecommendedServersFragment only tests
     * whether the host context implements it.
     */
    public interface RegionCallback {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof RegionCallback) {
            RegionCallback callback = (RegionCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // fragment_two must contain region_recycler_view and animation_layout, since the calls
        // made later on those fields assume both views were found.
        View view = inflater.inflate(R.layout.fragment_two, container, false);
        regionRecyclerView = view.findViewById(R.id.region_recycler_view);
        regionRecyclerView.setHasFixedSize(true);
        regionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list and its picks start empty each time the view is created. loadCountries only
        // appends to them.
        countries = new ArrayList<>();
        randomIndices = new ArrayList<>();
        animationLayout = view.findViewById(R.id.animation_layout);
        return view;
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
                // Nothing is filtered out here, so the first country appears both at the top and
                // at its own place in the full list. Example: result [us, de] gives [us, us, de].
                optimalLocation.add(result.size() > 0 ? result.get(0) : null);
                countries.addAll(optimalLocation);
                countries.addAll(result);
                if(countries.size()>0)
                {
                    // Pick a random number of random positions in the list
                    Random r = new Random();
                    // pickCount is 0, 1 or 2 because options.length is 3; each position is drawn
                    // from 0 to countries.size() - 1 and may repeat. Example: 3 countries and
                    // pickCount 1 give one draw, such as 2.
                    pickCount = r.nextInt(options.length);
                    for (int i = 0; i < pickCount; i++) {
                        Random randIdx = new Random();
                        randomIndices.add(randIdx.nextInt(countries.size()));
                    }
                }
                // The adapter is built only once the callback delivers data, so the list shows
                // nothing until then.
                adapter = new RegionAdapter(countries, activity,randomIndices,pickCount);

                LineItemDecoration decoration = new LineItemDecoration(activity,activity.getResources().getColor(R.color.line_color2), 1.5f);
                regionRecyclerView.addItemDecoration(decoration);
                regionRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                animationLayout.setVisibility(View.GONE);
            }

            @Override
            public void failure(@NonNull HydraException e) {
                String message = "failure: " + e.getMessage();
                // The list stays empty; the loading layout gives way to the error.
                animationLayout.setVisibility(View.GONE);
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
