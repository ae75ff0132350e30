package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.hydrasdk.api.data.Country;
import com.dortenia.surevpn.R;
import com.dortenia.surevpn.activities.MainActivity;

import java.util.List;
import java.util.Locale;

import app.config.ConfigStore;

/**
 * One row per server country: its flag ("drawable/<code>aaaa") and its name. Tapping a row picks
 * that country and opens the main screen, which connects there.
 */
public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.RegionViewHolder> {

    public final List<Country> countries;
    public final Activity activity;

    /**
     * The fragments also hand over a few random positions and their count; no row shows them.
     */
    public RegionAdapter(List<Country> countries, Activity activity, List<Object> randomIndices, int pickCount) {
        this.countries = countries;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RegionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RegionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_region, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RegionViewHolder holder, int position) {
        String code = countries.get(position).getCountry();
        holder.flag.setImageResource(activity.getResources().getIdentifier(
                "drawable/" + code.toLowerCase() + "aaaa", null, activity.getPackageName()));
        holder.name.setText(new Locale("", code).getDisplayCountry());
        holder.itemView.setOnClickListener(v -> selectCountry(code));
    }

    /**
     * DetailActivity shows the flag stored under "CountryIconNew"; "ServerClicked" makes the main
     * screen restart its tunnel and its clock at the new location.
     */
    public void selectCountry(String code) {
        new ConfigStore(activity).putString("CountryIconNew", code);
        activity.getSharedPreferences("pref", Context.MODE_PRIVATE).edit()
                .putBoolean("ServerClicked", true).apply();
        activity.startActivity(new Intent(activity, MainActivity.class)
                .putExtra("c", code)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public static class RegionViewHolder extends RecyclerView.ViewHolder {
        public final ImageView flag;
        public final TextView name;

        public RegionViewHolder(View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.region_flag);
            name = itemView.findViewById(R.id.region_name);
        }
    }
}
