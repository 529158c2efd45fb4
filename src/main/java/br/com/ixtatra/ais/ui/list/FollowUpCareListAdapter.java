/*
 * Feeds a RecyclerView with the logged user's follow-up cares, grouped into pending, realized,
 * ready-to-send and error sections, each led by a header row. A DBFlow query, ordered by the
 * chosen sort, fills allCares; distributeCares splits that list, or a filtered subset from
 * applyFilter, into the four section lists, updateSection sends per-item change notifications for
 * each section, and rebuildRows rewrites the rows list that getItemCount, getItemViewType and
 * onBindViewHolder read. distributeCares, applyFilter and updateSection synchronize on the adapter
 * itself. A long click opens a dialog that records a completion and marks the care ready to send,
 * and selection mode lets only pending rows be checked.
 */
package br.com.ixtatra.ais.ui.list;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.common.AppLogger;
import br.com.ixtatra.ais.common.DateUtils;
import br.com.ixtatra.ais.common.view.EditableTextView;
import br.com.ixtatra.ais.model.FollowUpCare;
import br.com.ixtatra.ais.model.FollowUpCareCompletion;
import br.com.ixtatra.ais.model.FollowUpCareCompletion_Table;
import br.com.ixtatra.ais.model.FollowUpCare_Table;
import br.com.ixtatra.ais.model.Person;
import br.com.ixtatra.ais.model.Person_Table;
import br.com.ixtatra.ais.server.SyncManager;
import br.com.ixtatra.ais.ui.details.FollowUpCareActivity;

import com.raizlabs.android.dbflow.sql.language.Join;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class FollowUpCareListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FollowUpCareViewHolder.ItemListener {
    /**
     * Chosen through setSortOrder; queryCares turns it into the two ORDER BY columns.
     */
    public enum SortOrder {
        BY_DATE,
        BY_NAME
    }

    /**
     * One value per visible row, and ordinal() doubles as the RecyclerView view type. This
     * declaration order is not the on-screen order; rebuildRows alone decides that (pending,
     * realized, ready to send, error).
     */
    private enum RowType {
        PENDING_HEADER, PENDING_ITEM,
        REALIZED_HEADER, REALIZED_ITEM,
        ERROR_HEADER, ERROR_ITEM,
        READY_TO_SEND_HEADER, READY_TO_SEND_ITEM
    }

    private FollowUpCareListActivity activity;
    /**
     * Parallel to the section lists: one header entry plus one entry per care for each non-empty
     * section, so its size is the item count.
     */
    private List<RowType> rows = new ArrayList<>();

    /**
     * Unfiltered result of the latest query; filtering always runs over this list, never over the
     * section lists.
     */
    private List<FollowUpCare> allCares;
    private List<FollowUpCare> pendingCares = new ArrayList<>();
    private List<FollowUpCare> realizedCares = new ArrayList<>();
    private List<FollowUpCare> errorCares = new ArrayList<>();
    /**
     * Cares checked in selection mode; setSelectionMode replaces it with a new list on every call.
     */
    private List<FollowUpCare> selectedCares = new ArrayList<>();
    private List<FollowUpCare> readyToSendCares = new ArrayList<>();

    private SortOrder sortOrder = SortOrder.BY_DATE;

    /**
     * Passed to bind only for pending rows, so only those rows show a checkbox and toggle on tap.
     */
    boolean selectionMode = false;
    boolean clickEnabled = true;
    /**
     * Lower-cased with Locale.US when set; null means no filter is active.
     */
    private String filterText = null;

    /**
     * Starts the asynchronous first query; the list stays empty until its callback fills it.
     */
    FollowUpCareListAdapter(FollowUpCareListActivity activity) {
        this.activity = activity;
        loadInitialCares();
    }

    /**
     * Atualiza uma seção da lista com novos registros
     *
     * @param adapter    o adapter que gerencia a lista
     * @param sourceList a lista atual da seção, que será atualizada
     * @param newList    a nova lista de follow ups da seção específica
     * @param from       o índice onde inicia a seção que será atualizada
     * @return o índice onde termina a seção que foi atualizada
     */
    private static int updateSection(RecyclerView.Adapter adapter, List<FollowUpCare> sourceList, List<FollowUpCare> newList, int from) {
        // Holds the adapter's monitor, the same one distributeCares and applyFilter take, so calls
        // from them re-enter without blocking.
        synchronized (adapter) {
            // Header row: removed when the section empties, inserted when it gains its first care;
            // at this point from is the header's position.
            if (!sourceList.isEmpty() && newList.isEmpty()) {
                adapter.notifyItemRemoved(from);
            } else if (sourceList.isEmpty() && !newList.isEmpty()) {
                adapter.notifyItemInserted(from);
            }

            // Steps past the header, so from + i is the row of the i-th care. Example: a pending
            // section of two cares starting at 0 has its header at 0, cares at rows 1 and 2, and
            // the method returns 3.
            if (!newList.isEmpty()) {
                from++;
            }

            // Drops cares absent from the new list, walking backwards so a removal does not shift
            // indexes still to visit. contains and indexOf compare with FollowUpCare.equals, so
            // matching cares across queries depends on it.
            for (int i = sourceList.size() - 1; i >= 0; i--) {
                if (!newList.contains(sourceList.get(i))) {
                    sourceList.remove(i);
                    adapter.notifyItemRemoved(from + i);
                }
            }

            final int len = newList.size();
            // Inserts new cares at their target index; i never exceeds sourceList.size() because
            // every care left in sourceList also occurs in newList.
            for (int i = 0; i < len; i++) {
                final FollowUpCare care = newList.get(i);
                if (!sourceList.contains(care)) {
                    sourceList.add(i, care);
                    adapter.notifyItemInserted(from + i);
                }
            }

            // Moves the remaining cares into newList's order. Example: source [A,B,C], new
            // [C,A,D], from 1: B is removed at row 2, D inserted at row 3 giving [A,C,D], then A
            // moves from row 1 to row 2 giving [C,A,D], and 4 is returned.
            for (int i = newList.size() - 1; i >= 0; i--) {
                final FollowUpCare care = newList.get(i);
                final int pos = sourceList.indexOf(care);
                if ((pos >= 0) && (pos != i)) {
                    sourceList.remove(pos);
                    sourceList.add(i, care);
                    adapter.notifyItemMoved(pos + from, from + i);
                }
            }

            return from + newList.size();
        }
    }

    /**
     * Builds and shows the completion dialog for one care; on a valid confirmation it rewrites the
     * care's completion, comment and reschedule date, sets it to READY_TO_SEND, saves it and asks
     * the activity to reload.
     */
    private void showFinishDialog(final FollowUpCare care) {
        // Only follow-ups in ERROR or REALIZED status with completion COMPLETION_SUCCESS are
        // blocked. Any other completion stays editable.
        if ((care.status == FollowUpCare.Status.ERROR || care.status == FollowUpCare.Status.REALIZED) && (care.completion == FollowUpCare.COMPLETION_SUCCESS)) {
            // Não permite editar follow ups realizados ou em erro cuja conclusão é 1
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.follow_up_care_finish);
        final View finishDialog = activity.getLayoutInflater().inflate(R.layout.dialog_followupcare_finish, null);

        final Spinner spinner = finishDialog.findViewById(R.id.finish_spinner);
        final EditText commentEditText = finishDialog.findViewById(R.id.finish_comment);
        final EditableTextView rescheduleView = finishDialog.findViewById(R.id.reschedule_date);
        rescheduleView.setInputType(InputType.TYPE_CLASS_DATETIME);

        // Completions ordered by remoteID ascending fill the spinner; an empty table leaves the
        // spinner with no selected item.
        final List<FollowUpCareCompletion> completions = SQLite.select()
                .from(FollowUpCareCompletion.class)
                .orderBy(FollowUpCareCompletion_Table.remoteID, true)
                .queryList();

        final ArrayAdapter<FollowUpCareCompletion> spinnerAdapter = new ArrayAdapter<>(activity, R.layout.support_simple_spinner_dropdown_item, completions);
        spinner.setAdapter(spinnerAdapter);

        builder.setView(finishDialog);

        // One-element array so the anonymous listeners below can share and change the flag through
        // a final local.
        final boolean[] rescheduleDateIsRequired = new boolean[]{false};

        // Shows the reschedule field only when the selected completion defines a
        // data_reagendamento field, and marks it required when that field's JSON has required set
        // to true, false if the key is absent.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                FollowUpCareCompletion completion = (FollowUpCareCompletion) parent.getSelectedItem();
                JSONObject rescheduleDate = completion.getFieldByKeypath("data_reagendamento");
                if (rescheduleDate != null) {
                    rescheduleDateIsRequired[0] = rescheduleDate.optBoolean("required", false);
                    rescheduleView.setHint("Data de reagendamento " + (rescheduleDateIsRequired[0]? "(obrigatório)":""));
                    rescheduleView.setMask("##/##/####");
                    rescheduleView.setVisibility(View.VISIBLE);
                } else {
                    rescheduleView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                rescheduleView.setVisibility(View.GONE);
            }
        });

        // Preselects the care's current completion by remoteID; with no match the spinner keeps
        // its first item. The listener is already attached, so this selection also sets the
        // reschedule field's visibility.
        for (FollowUpCareCompletion completion : completions) {
            if (completion.remoteID == care.completion) {
                spinner.setSelection(spinnerAdapter.getPosition(completion));
                break;
            }
        }

        // A stored date is converted by DateUtils.toBrDate for display under the ##/##/#### mask.
        if (care.rescheduleDate != null) {
            rescheduleView.setText(DateUtils.toBrDate(care.rescheduleDate));
        }

        commentEditText.setText(care.comment);

        builder.setNegativeButton(R.string.follow_up_care_finish_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        // Validates the reschedule date before anything is written to the care.
        builder.setPositiveButton(R.string.follow_up_care_finish_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String rescheduleDate = rescheduleView.getText();
                Toast invalidToast;
                // A required but empty date, or a non-empty date that DateUtils.isValidDate
                // rejects, only shows a toast and saves nothing; AlertDialog buttons dismiss the
                // dialog on click in every branch.
                if (rescheduleDateIsRequired[0] && rescheduleView.getText().isEmpty()) {
                    invalidToast = Toast.makeText(activity, "Não foi possível salvar pois a data de reagendamento é obrigatória", Toast.LENGTH_LONG);
                    invalidToast.show();
                } else if (!rescheduleDate.isEmpty() && !DateUtils.isValidDate(rescheduleDate)) {
                    invalidToast = Toast.makeText(activity, "Não foi possível salvar pois a data de reagendamento informada é inválida", Toast.LENGTH_LONG);
                    invalidToast.show();
                } else {
                    // With no completions no item is selected, and the care keeps its completion.
                    FollowUpCareCompletion completion = (FollowUpCareCompletion) spinner.getSelectedItem();

                    String comment = commentEditText.getText().toString();
                    care.comment = comment;
                    if (completion != null) {
                        care.completion = completion.remoteID;
                    }
                    // The entered text, possibly empty, goes through DateUtils.toIsoDate before it
                    // is stored.
                    care.rescheduleDate = DateUtils.toIsoDate(rescheduleDate);

                    // With this status the care lands in the ready-to-send section the next time
                    // distributeCares runs.
                    care.status = FollowUpCare.Status.READY_TO_SEND;

                    care.save();
                    activity.reloadFollowUpCares();
                }
            }
        });

        AlertDialog dialog = builder.create();
        // Keeps the keyboard closed when the dialog opens; clearing focus after show stops the
        // fields from taking it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialog.show();
        rescheduleView.clearFocus();
        commentEditText.clearFocus();
    }

    /**
     * Realiza a consulta no banco de dados de acordo com o que foi definido
     * na ordenação que foi selecionada.
     *
     * @param listener o listener que irá tratar a consulta
     */
    private void queryCares(QueryTransaction.QueryResultListCallback<FollowUpCare> listener) {
        // Only cares whose userID equals the logged user's id are listed.
        final long userId = SyncManager.getLoggedUser().id;

        final com.raizlabs.android.dbflow.sql.language.property.Property firstRowOrdering;
        final com.raizlabs.android.dbflow.sql.language.property.Property secondRowOrdering;

        // By date: schedule date, then person name; by name: person name, then birth date; both
        // ascending.
        if (sortOrder == SortOrder.BY_DATE) {
            firstRowOrdering = FollowUpCare_Table.scheduleDate.withTable();
            secondRowOrdering = Person_Table.name.withTable();
        } else {
            firstRowOrdering = Person_Table.name.withTable();
            secondRowOrdering = Person_Table.birthDate.withTable();
        }

        // The inner join leaves out cares with no matching person row. The query runs
        // asynchronously and hands the list to listener, so callers do all their work in the
        // callback.
        SQLite.select()
                .from(FollowUpCare.class)
                // Fazemos o inner join com a pessoa para poder ordenar pelo nome e data de nascimento
                .join(Person.class, Join.JoinType.INNER)
                .on(FollowUpCare_Table.person_id.withTable().eq(Person_Table.id.withTable()))
                .where(FollowUpCare_Table.userID.eq(userId))
                .orderBy(OrderBy.fromProperty(firstRowOrdering).ascending())
                .orderBy(OrderBy.fromProperty(secondRowOrdering).ascending())
                .async()
                .queryListResultCallback(listener).execute();
    }

    /**
     * Distribui os follow ups dentro da lista de acordo com a categoria que se encontram agora
     *
     * @param cares Lista de follows up de onde serão origem os novos follow ups de cada categoria
     */
    private void distributeCares(List<FollowUpCare> cares) {
        // Runs under the adapter's monitor; applyFilter and updateSection take the same lock.
        synchronized (this) {
            final List<FollowUpCare> pending = new ArrayList<>(),
                    realized = new ArrayList<>(),
                    error = new ArrayList<>(),
                    sending = new ArrayList<>();

            // Same mapping as loadInitialCares: PENDING and EXECUTING count as pending, and any
            // status other than the named ones falls into error.
            for (FollowUpCare care : cares) {
                if (care.status.equals(FollowUpCare.Status.PENDING) || care.status.equals(FollowUpCare.Status.EXECUTING)) {
                    pending.add(care);
                } else if (care.status.equals(FollowUpCare.Status.REALIZED)) {
                    realized.add(care);
                } else if (care.status.equals(FollowUpCare.Status.READY_TO_SEND)) {
                    sending.add(care);
                } else {
                    error.add(care);
                }
            }

            // Sections are updated in on-screen order, each starting at the row returned by the
            // previous one, so this order must follow rebuildRows.
            int offset = 0;
            offset = updateSection(this, pendingCares, pending, offset);
            offset = updateSection(this, realizedCares, realized, offset);
            offset = updateSection(this, readyToSendCares, sending, offset);
            updateSection(this, errorCares, error, offset);
            // rows is rebuilt last so it matches the section lists the notifications described.
            rebuildRows();
        }
    }

    /**
     * Aplica um filtro nos follow ups. Esse filtro pode ser forçado
     * a ser aplicado mesmo se o texto for igual ao anterior ou por alguma mudança na ordenação feita
     * pelo usuário.
     *
     * @param text  texto a ser filtrado
     * @param force Caso seja true vai forçar o filtro mesmo se o texto for igual ao anterior ou não
     *              tiver ocorrido mudanças na ordenação
     * @return Retorna se o filtro foi aplicado ou não
     */
    private boolean applyFilter(String text, boolean force) {
        synchronized (this) {
            // Null or empty text with an active filter clears it and shows every care; this path
            // returns true.
            if (((text == null || text.isEmpty()) && (filterText != null))) {
                filterText = null;
                distributeCares(allCares);
            } else {
                // Example: filter "ana" active, text "ANA", force false: neither cleared nor
                // different, so it returns false without work; force true or text "bob" refilters.
                // Null or empty text with no filter active returns false even when forced.
                final boolean clearedFilter = filterText == null;
                final boolean differentFilter = text != null && filterText != null
                        && !filterText.equalsIgnoreCase(text);
                if (text == null || text.isEmpty() || (!force && !clearedFilter && !differentFilter)) {
                    return false;
                } else {
                    filterText = text.toLowerCase(Locale.US);
                }

                AppLogger.debug("NK-Filter-TimeBenchmark", "FollowUpCareList filter begin");
                final long startNanos = System.nanoTime();
                final List<FollowUpCare> subList = new ArrayList<>();
                // matchFilter gets the lower-cased text; the subset keeps allCares' query order,
                // so the chosen sort survives filtering.
                for (FollowUpCare care : allCares) {
                    if (care.matchFilter(filterText)) {
                        subList.add(care);
                    }
                }

                distributeCares(subList);
                // Nanoseconds divided by 1e9 give seconds for the debug log.
                final long elapsedNanos = System.nanoTime() - startNanos;
                AppLogger.debug("NK-Filter-TimeBenchmark", "FollowUpCareList filter <" + filterText + "> " +
                        "applied in <" + allCares.size() + "> items. Elapsed time: " + elapsedNanos / (1e9) + " seconds.");
            }
        }

        return true;
    }

    /**
     * Fills the sections straight from the first query, without updateSection's per-item
     * notifications, then announces every row as inserted from position 0.
     */
    private void loadInitialCares() {
        queryCares(new QueryTransaction.QueryResultListCallback<FollowUpCare>() {
            @Override
            public void onListQueryResult(QueryTransaction transaction, List<FollowUpCare> cares) {
                // allCares must be set before any later filter call reads it.
                FollowUpCareListAdapter.this.allCares = cares;

                rows.clear();
                pendingCares.clear();
                realizedCares.clear();
                errorCares.clear();
                readyToSendCares.clear();

                for (FollowUpCare care : allCares) {
                    List<FollowUpCare> list;

                    // Same status mapping as distributeCares.
                    switch (care.status) {
                        case READY_TO_SEND:
                            list = readyToSendCares;
                            break;
                        case REALIZED:
                            list = realizedCares;
                            break;
                        case PENDING:
                        case EXECUTING:
                            list = pendingCares;
                            break;
                        default:
                            list = errorCares;
                            break;
                    }

                    list.add(care);
                }

                rebuildRows();
                // The inserted count is rows.size(): the items with their sections' header rows.
                notifyItemRangeInserted(0, rows.size());
            }
        });
    }

    /**
     * Reconstrói os tipos de linha da lista a partir das seções atuais
     */
    private void rebuildRows() {
        // Section order here (pending, realized, ready to send, error) is the order that
        // onBindViewHolder's start offsets and distributeCares' offsets assume. Empty sections get
        // no header row.
        rows.clear();
        if (!pendingCares.isEmpty()) {
            rows.add(RowType.PENDING_HEADER);
            for (int i = 0; i < pendingCares.size(); i++) {
                rows.add(RowType.PENDING_ITEM);
            }
        }

        if (!realizedCares.isEmpty()) {
            rows.add(RowType.REALIZED_HEADER);
            for (int i = 0; i < realizedCares.size(); i++) {
                rows.add(RowType.REALIZED_ITEM);
            }
        }

        if (!readyToSendCares.isEmpty()) {
            rows.add(RowType.READY_TO_SEND_HEADER);
            for (int i = 0; i < readyToSendCares.size(); i++) {
                rows.add(RowType.READY_TO_SEND_ITEM);
            }
        }

        if (!errorCares.isEmpty()) {
            rows.add(RowType.ERROR_HEADER);
            for (int i = 0; i < errorCares.size(); i++) {
                rows.add(RowType.ERROR_ITEM);
            }
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The RowType ordinal is the view type, which onCreateViewHolder maps back to a header or
        // an item holder.
        return rows.get(position).ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All four header types share one holder class; every item type uses
        // FollowUpCareViewHolder.
        if (viewType == RowType.PENDING_HEADER.ordinal() ||
                viewType == RowType.REALIZED_HEADER.ordinal() ||
                viewType == RowType.ERROR_HEADER.ordinal() ||
                viewType == RowType.READY_TO_SEND_HEADER.ordinal())
            return new FollowUpCareHeaderViewHolder(parent);
        else
            return new FollowUpCareViewHolder(parent);
    }

    @Override
    public void onItemClick(Context context, FollowUpCare followUpCare) {
        // Ignored in selection mode, where setSelectionMode turns clickEnabled off.
        if (clickEnabled) {
            // Abrir tela de detalhes
            Intent intent = new Intent(context, FollowUpCareActivity.class);
            // The care is passed to the detail screen by its id under the FollowUpCare_id key.
            intent.putExtra("FollowUpCare_id", followUpCare.getID());
            context.startActivity(intent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Each section start is the row of its first care: rows of the sections before it (header
        // plus cares, zero when empty) plus one for its own header. Example: 2 pending, 0
        // realized, 3 ready, 1 error gives header 0, pending 1-2, header 3, ready 4-6, header 7,
        // error 8, so readyToSendStart is 4 and errorsStart is 8.
        final RowType rowType = rows.get(position);

        final int readyToSendStart = (pendingCares.isEmpty() ? 0 : pendingCares.size() + 1) + 1 +
                (realizedCares.isEmpty() ? 0 : realizedCares.size() + 1);

        final int realizedStart = (pendingCares.isEmpty() ? 0 : pendingCares.size() + 1) + 1;
        final int errorsStart = (pendingCares.isEmpty() ? 0 : pendingCares.size() + 1) + 1 +
                (realizedCares.isEmpty() ? 0 : realizedCares.size() + 1) +
                (readyToSendCares.isEmpty() ? 0 : readyToSendCares.size() + 1);

        switch (rowType) {
            case PENDING_HEADER:
                final FollowUpCareHeaderViewHolder pendingHeader = (FollowUpCareHeaderViewHolder) viewHolder;
                pendingHeader.setTitle(activity.getString(R.string.follow_up_care_type_pending));
                break;
            case PENDING_ITEM:
                // Pending is always the first section when present, so its cares start at row 1.
                final int pendingPosition = position - 1;
                pendingCares.get(pendingPosition).person.getComplexityLevel();

                ((FollowUpCareViewHolder) viewHolder).bind(activity, pendingCares.get(pendingPosition), this, selectionMode, position);
                break;
            case REALIZED_HEADER:
                final FollowUpCareHeaderViewHolder realizedHeader = (FollowUpCareHeaderViewHolder) viewHolder;
                realizedHeader.setTitle(activity.getString(R.string.follow_up_care_type_realized));
                break;
            case REALIZED_ITEM:
                final int realizedPosition = position - realizedStart;
                ((FollowUpCareViewHolder) viewHolder).bind(activity, realizedCares.get(realizedPosition), this, false, position);
                break;
            case ERROR_HEADER:
                final FollowUpCareHeaderViewHolder errorHeader = (FollowUpCareHeaderViewHolder) viewHolder;
                errorHeader.setTitle(activity.getString(R.string.follow_up_care_type_error));
                break;
            case ERROR_ITEM:
                final int errorPosition = position - errorsStart;
                ((FollowUpCareViewHolder) viewHolder).bind(activity, errorCares.get(errorPosition), this, false, position);
                break;
            case READY_TO_SEND_HEADER:
                final FollowUpCareHeaderViewHolder sendingHeader = (FollowUpCareHeaderViewHolder) viewHolder;
                sendingHeader.setTitle(activity.getString(R.string.follow_up_care_type_ready_to_send));
                break;
            case READY_TO_SEND_ITEM:
                final int sendingPosition = position - readyToSendStart;
                ((FollowUpCareViewHolder) viewHolder).bind(activity, readyToSendCares.get(sendingPosition), this, false, position);
                break;
        }
    }

    /**
     * Define a ordem pela qual os follow up são ordenadas
     *
     * @param sortOrder modo de ordenação
     */
    void setSortOrder(SortOrder sortOrder) {
        // Does nothing when the order is unchanged; otherwise it queries again with the new ORDER
        // BY.
        if (this.sortOrder != sortOrder) {
            this.sortOrder = sortOrder;

            // Measures only the query time, for the debug log.
            final long startNanos = System.nanoTime();
            queryCares(new QueryTransaction.QueryResultListCallback<FollowUpCare>() {
                @Override
                public void onListQueryResult(QueryTransaction transaction, List<FollowUpCare> cares) {
                    final long elapsedNanos = System.nanoTime() - startNanos;
                    AppLogger.debug("NK-View-TimeBenchmark", "Server get all FollowUpCares " +
                            "by query. Elapsed time: " + elapsedNanos / (1e9) + " seconds.");

                    // Redistribuir as ordens de atendimento nas listas de acordo com a nova
                    // ordenação
                    distributeCares(cares);

                    // Atualizar a lista com todos os follow ups
                    FollowUpCareListAdapter.this.allCares = cares;

                    // Filtrar as novas listas
                    FollowUpCareListAdapter.this.applyFilter(filterText, true);
                }
            });
        }
    }

    /**
     * Habilita ou desabilita o modo de seleção de follow ups ou não
     *
     * @param selectionMode Se true habilita o modo de seleção e caso seja false desabilita
     */
    public void setSelectionMode(boolean selectionMode) {
        // Leaving selection mode unchecks every care picked so far. The list is then replaced, so
        // a list returned earlier by getSelectedCares no longer changes, and notifyDataSetChanged
        // rebinds all rows so checkboxes appear or disappear.
        this.selectionMode = selectionMode;
        clickEnabled = !this.selectionMode;
        if (!this.selectionMode && selectedCares != null) {
            for (FollowUpCare care : selectedCares) {
                care.selected = false;
            }
        }

        this.selectedCares = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Unforced: returns false when text is empty with no filter active, or equals the current
     * filter ignoring case.
     */
    boolean filter(String text) {
        return applyFilter(text, false);
    }

    @Override
    public boolean onItemLongClick(Context context, FollowUpCare followUpCare) {
        // Always consumes the long click, even when showFinishDialog returns early for a locked
        // care.
        showFinishDialog(followUpCare);
        return true;
    }

    @Override
    public boolean onItemCheck(Context context, FollowUpCare followUpCare) {
        // Toggles membership and the care's selected flag and returns the new checked state, which
        // the row's checkbox shows; outside selection mode nothing changes and false is returned.
        if (selectionMode) {
            if (!selectedCares.contains(followUpCare)) {
                selectedCares.add(followUpCare);
                followUpCare.selected = true;
                return true;
            } else {
                selectedCares.remove(followUpCare);
                followUpCare.selected = false;
                return false;
            }
        }
        return false;
    }

    /**
     * Queries again with the current order; distributeCares shows the full list first, then
     * applyFilter narrows it when a filter is active.
     */
    void reloadCares() {
        queryCares(new QueryTransaction.QueryResultListCallback<FollowUpCare>() {
            @Override
            public void onListQueryResult(QueryTransaction transaction, List<FollowUpCare> cares) {
                // Redistribuir as ordens de atendimento nas listas de acordo com a nova ordenação
                distributeCares(cares);

                // Atualizar a lista com todos os follow ups
                FollowUpCareListAdapter.this.allCares = cares;

                // Filtrar as novas listas
                FollowUpCareListAdapter.this.applyFilter(filterText, true);
            }
        });
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<FollowUpCare> getSelectedCares() {
        return selectedCares;
    }

    SortOrder getSortOrder() {
        return sortOrder;
    }
}
