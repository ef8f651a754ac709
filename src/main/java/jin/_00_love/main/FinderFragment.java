/*
 * Shows a four-column grid of sites built from the string array "browser" and opens
 * BrowserActivity for the tapped one. The array is read in pairs, name then URL, and each pair
 * becomes one SearchResultItem. A tap passes that item as the serializable "finderWebsite" extra.
 */
package jin._00_love.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quateno.video.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jin._00_love.item.FinderWebsiteAdapter;
import jin._00_love.item.SearchResultItem;

public class FinderFragment extends Fragment {
    private List<SearchResultItem> sites = new ArrayList<>();
    private AppCompatActivity activity;
    private SearchResultItem selectedSite;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finder, container, false);
        // The toolbar belongs to the host activity, so the fragment retitles it and installs it as
        // the action bar each time its view is created.
        activity = (AppCompatActivity) getActivity();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.setTitle("发现");
        activity.setSupportActionBar(toolbar);
        RecyclerView recyclerView = view.findViewById(R.id.fragment_finder_recycle_list);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        // Starts with no data; the parsed sites are added after the loop below has built them.
        FinderWebsiteAdapter myRecyclerViewAdapter = new FinderWebsiteAdapter(R.layout.item_finder_website, null);
        myRecyclerViewAdapter.openLoadAnimation(5);
        myRecyclerViewAdapter.isFirstOnly(false);
        myRecyclerViewAdapter.setOnItemClickListener((adapter, vies, position) -> {
            // Grid positions match indexes in sites because the adapter was filled from that same
            // list, in order.
            selectedSite = sites.get(position);
            Intent intent = new Intent(activity, BrowserActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("finderWebsite", selectedSite);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        recyclerView.setAdapter(myRecyclerViewAdapter);
        String[] myArrayString = Objects.requireNonNull(getContext()).getResources().getStringArray(R.array.browser);
        for (int i = 0; i < myArrayString.length; i++) {
            sites.add(new SearchResultItem(myArrayString[i], myArrayString[i + 1]));
            i++;
        }
        myRecyclerViewAdapter.addData(sites);
        return view;
    }
}
