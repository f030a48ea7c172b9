/*
 * Feeds a RecyclerView with appointment blocks. setEventList stores the list and redraws every
 * row. onCreateViewHolder inflates one block layout per row, and onBindViewHolder fills its three
 * texts and attaches a click handler. That handler reads the listener field only when tapped, so
 * the list and the listener may be set in either order. Until a list is set, getItemCount reports
 * zero rows, so nothing is bound.
 */
package com.landalia.mobile.designlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.mobile.designlibrary.R;
import com.landalia.mobile.designlibrary.widgets.calendar.Appointment;
import com.landalia.mobile.designlibrary.widgets.calendar.CalendarFragment;

import java.util.List;

/**
 * The appointments of the selected day as a list of blocks (subject, contact, address). A tap on a
 * block goes to the appointment listener.
 */
public class CalendarBlockAdapter extends RecyclerView.Adapter<CalendarBlockAdapter.BlockViewHolder> {

    private final LayoutInflater inflater;
    private List<Appointment> eventList;
    private CalendarFragment.AppointmentListener appointmentListener;

    public CalendarBlockAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setEventList(List<Appointment> eventList) {
        this.eventList = eventList;
        // The list is kept by reference, so later edits to it show only after another notify call;
        // notifyDataSetChanged rebinds every visible row.
        notifyDataSetChanged();
    }

    public void setAppointmentListener(CalendarFragment.AppointmentListener appointmentListener) {
        this.appointmentListener = appointmentListener;
    }

    @Override
    public BlockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BlockViewHolder(inflater.inflate(R.layout.calendar_event_long, parent, false));
    }

    @Override
    public void onBindViewHolder(BlockViewHolder holder, int position) {
        final Appointment appointment = eventList.get(position);
        holder.subject.setText(appointment.getActivitySubject());
        holder.contact.setText(appointment.getContactName());
        holder.address.setText(appointment.getContactAddress());
        // A new click listener is set on every bind because holders are recycled across positions;
        // the final local pins this row's appointment to it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a listener set after binding still gets taps, and taps
                // made before any listener is set are dropped.
                if (appointmentListener != null) {
                    appointmentListener.onAppointmentSelected(appointment);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return eventList == null ? 0 : eventList.size();
    }

    static class BlockViewHolder extends RecyclerView.ViewHolder {
        final TextView subject;
        final TextView contact;
        final TextView address;

        BlockViewHolder(View itemView) {
            super(itemView);
            subject = itemView.findViewById(R.id.event_subject);
            contact = itemView.findViewById(R.id.event_detail);
            address = itemView.findViewById(R.id.event_address);
        }
    }
}
