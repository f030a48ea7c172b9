/*
 * Reads a device's resource list over BLE and turns it into numbered pages for the requested
 * HRIDs. readResourcesByPage sends an empty read command via readHridList. buildPageMaps splits
 * the returned groups into two maps: one of group members keyed by owner id, and one of the master
 * group's members. splitPages then walks the queried HRIDs to build parallel maps of page
 * resources and page ids. Each page is initialised on the device with initPage, and once every
 * init succeeds HridPagesObserver emits the page map; any read, split or init failure ends the
 * Observable with a BleConnectException.
 */
package com.landalia.mobile.tool_id_new.feature.hidamo.task;

import com.landalia.mobile.tool_id_new.common.error.BleConnectException;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.feature.hidamo.task.model.datatransfer.ResourceMaps;
import com.landalia.device.connection.Device;
import com.landalia.protocol.response.CommandResult;
import com.landalia.protocol.response.handler.ResourceListResponseHandler;
import com.landalia.protocol.response.handler.ResourceResponseHandler;
import com.landalia.protocol.response.handler.ResponseStatus;
import com.landalia.telegram.block.EmptyBlock;
import com.landalia.telegram.block.IndexListBlock;
import com.landalia.resource.value.ResourceGroup;
import com.landalia.resource.value.ResourceValue;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HridListReader {
    private final AbstractToolStatus bleDevice;
    private ResourceResponseHandler initResponseParser;
    private ResourceListResponseHandler readResponseParser;
    /**
     * Raw device captured once at construction; initPage sends through it, while readHridList asks
     * bleDevice for its raw status again on each call.
     */
    private Device bleCommandExecutor;
    /**
     * Owner id that marks the master group in the read response: its members are paged in chunks,
     * and every other group becomes a page of its own.
     */
    private final int groupResourceId;
    private final String[] queriedHridList;
    /**
     * Passed to ChunkSizer as its MTU argument, so it sets how many master resources share a page:
     * 40 gives 40 / 2 - 1 = 19, while 0, 1 or 2 give zero or less and fall back to 15.
     */
    private final int pageSize;

    public HridListReader(AbstractToolStatus bleDevice, String[] queriedHridList, int pageSize) {
        this.bleDevice = bleDevice;
        this.queriedHridList = queriedHridList;
        this.pageSize = pageSize;
        initResponseParser = new ResourceResponseHandler();
        readResponseParser = new ResourceListResponseHandler();
        this.bleCommandExecutor = bleDevice.getRawStatus();
        this.groupResourceId = 13033;
    }

    /**
     * Cold Observable: nothing is sent until subscription, and each subscription repeats the whole
     * read and init sequence. On success the page map is emitted once, from
     * HridPagesObserver.onComplete.
     */
    public final Observable<Map<Integer, List<ResourceValue>>> readResourcesByPage() {
        return Observable.create(emitter -> {
            this.readHridList().subscribe(new io.reactivex.observers.DisposableSingleObserver() {
                @Override
                public void onSuccess(Object o) {
                    onResourceList((List<? extends ResourceGroup>) o);
                }

                public void onResourceList(List<? extends ResourceGroup> resourceList) {
                    ResourceMaps pagingMaps = buildPageMaps(resourceList);
                    kotlin.Pair<Map<Integer, List<ResourceValue>>, Map<Integer, List<Integer>>> pagePair = splitPages( pagingMaps, queriedHridList);
                    // splitPages fills both maps in step, so they are empty together when no
                    // queried HRID matched a group or master member. That case calls this
                    // observer's own onError, which forwards it to the emitter with the same code
                    // as a bad read response.
                    if(pagePair.getFirst().isEmpty() || pagePair.getSecond().isEmpty())
                        onError( new  BleConnectException("HIDAMO", "READ_HRID_COMMAND_RESPONSE_ERROR"));
                    else {
                        final Map<Integer, List<ResourceValue>> pages = pagePair.getFirst();
                        final Map<Integer, List<Integer>> pagesIDs = pagePair.getSecond();
                        final List<Completable> pageCompletables = toPageCompletables(pagesIDs);
                        // Completable.merge subscribes every page init at once, so the commands go
                        // out without waiting for one another. The first error ends the merge and
                        // reaches the emitter through HridPagesObserver.onError.
                        Completable.merge((Iterable)pageCompletables).subscribe( new HridPagesObserver( emitter, pages));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    emitter.onError(e);
                }
            });
        });
    }

    /**
     * Sorts the read groups by owner id. The group owned by groupResourceId supplies the master
     * map, keyed by each member's own owner id; every other group is stored whole under its owner
     * id. Keys are strings so the queried HRID strings can be looked up directly.
     */
    private final ResourceMaps buildPageMaps(List<? extends ResourceGroup> resourceList) {
        HashMap groupResourceMap = new HashMap();
        Map<String, ResourceValue> masterResourceMap = new HashMap();
        Iterator it = resourceList.iterator();
        while (it.hasNext()) {
            ResourceGroup groupResource = (ResourceGroup) it.next();
            if (groupResource.getOwner().getId() == this.groupResourceId) {
                List<ResourceValue> resources = groupResource.getMembers();
                masterResourceMap = indexByHridId(resources);
            } else {
                Map<String,List<ResourceValue>> groupMap = groupResourceMap;
                String ownerId = String.valueOf(groupResource.getOwner().getId());
                List<ResourceValue> members = groupResource.getMembers();
                groupMap.put(ownerId, members);
            }
        }
        return new ResourceMaps(groupResourceMap, masterResourceMap);
    }

    /**
     * LinkedHashMap keeps the device's member order; if two members share an owner id, only the
     * later one is kept.
     */
    private final Map<String, ResourceValue> indexByHridId(List<? extends ResourceValue> resources) {
        Map<String, ResourceValue> resourceByIndex = new LinkedHashMap();
        Iterator it = resources.iterator();
        while (it.hasNext()) {
            ResourceValue resource = (ResourceValue) it.next();
            resourceByIndex.put(String.valueOf(resource.getOwner().getId()), resource);
        }
        return resourceByIndex;
    }

    /**
     * Builds one init Completable per page in the map's iteration order; nothing is sent until the
     * list is subscribed through Completable.merge.
     */
    private final List<Completable> toPageCompletables(Map<Integer, ? extends List<Integer>> pageIdMap) {
        List<Completable> pageArray = new ArrayList();
        Iterator<? extends Map.Entry<Integer, ? extends List<Integer>>> entries = pageIdMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<Integer, ? extends List<Integer>> page = entries.next();
            pageArray.add(initPage(((Number)page.getKey()).intValue(), page.getValue()));
        }
        return (List) pageArray;
    }

    /**
     * Sends an IndexListBlock that registers pageId with its resource ids. A response with no
     * status, or with LIST_ID_ALREADY_INITIALIZED, completes, so a page the device already knows
     * is not an error. Any other status, or a failed send, is an error.
     */
    public final Completable initPage(int pageId, List<Integer> listToInit) {
        return Completable.create( emitter ->  {
            HridListReader.this.bleCommandExecutor.sendCommand( new IndexListBlock(pageId, listToInit), 1,  response -> {
                CommandResult dr = HridListReader.this.initResponseParser.parse( response);
                if (dr.getStatus() != null && !dr.getStatus().equals( ResponseStatus.LIST_ID_ALREADY_INITIALIZED)) {
                    emitter.onError( new BleConnectException("HIDAMO", "INIT_COMMAND_RESPONSE_ERROR"));
                } else {
                    emitter.onComplete();
                }
            }, error -> {
                timber.log.Timber.d( error.toString());
                emitter.onError( new BleConnectException("HIDAMO", "INIT_COMMAND_EXECUTION_ERROR"));
            });
        });
    }

    /**
     * Sends an EmptyBlock and parses the reply as a resource list. A non-null status means the
     * read was refused, and a parser exception is logged; both give the response error code. A
     * failed send gives the execution error code.
     */
    private final Single<List<ResourceGroup>> readHridList() {
        return Single.create( emitter ->  {
            this.bleDevice.getRawStatus().sendCommand( new EmptyBlock(), 1,  response -> {
                try {
                    CommandResult dr = HridListReader.this.readResponseParser.parseResponse( response);
                    if (dr.getStatus() != null) {
                        emitter.onError( new BleConnectException("HIDAMO", "READ_HRID_COMMAND_RESPONSE_ERROR"));
                    } else {
                        emitter.onSuccess( dr.getItems());
                    }
                } catch (Exception e) {
                    timber.log.Timber.d( "Read - Exception while Reading HRID List : ");
                    emitter.onError( new  BleConnectException("HIDAMO", "READ_HRID_COMMAND_RESPONSE_ERROR"));
                }
            }, error -> {
                emitter.onError( new  BleConnectException("HIDAMO", "READ_HRID_COMMAND_EXECUTION_ERROR"));
            });
        } );
    }

    /*
     * Split the Resources into pages.
     * Each group resource gets a page of its own.
     * The master resources are gathered into pages of the chunk size.
     * Only the Queried HRIDList will be read.
     */
    private final kotlin.Pair<Map<Integer, List<ResourceValue>>, Map<Integer, List<Integer>>> splitPages(ResourceMaps mapsById, String[] hridList) {
        // Page numbers start at 1 and are shared by group pages and master chunks, and the
        // LinkedHashMaps keep pages in the order they were closed.
        LinkedHashMap pageResourceMap = new LinkedHashMap();
        LinkedHashMap pageIdListByPage = new LinkedHashMap();
        Map groupResourceMap = mapsById.getGroupResourceMap();
        Map masterResourceMap = mapsById.getMasterResourceMap();
        List<ResourceValue> pageResources = new ArrayList();
        List<Integer> pageIds = new ArrayList();
        int pageIndex = 1;
        int chunckSize = new ChunkSizer().computeChunkSize(this.pageSize);

        // Example with chunk size 2 and hridList {"5","20","21","22"}, where 5 owns a group and 20
        // to 22 are master members: 5 becomes page 1, and 20 and 21 fill page 2 when the chunk
        // reaches 2. 22 is left for page 3, written after the loop. HRIDs found in neither map are
        // skipped.
        for (String hrid : hridList) {

            // parseInt cannot fail on a matched HRID, because map keys come from String.valueOf of
            // an int id. An HRID present in both maps is added to both.
            if (groupResourceMap.containsKey(hrid)) {
                pageResourceMap.put(pageIndex, groupResourceMap.get(hrid));
                pageIdListByPage.put(pageIndex, kotlin.collections.CollectionsKt.listOf(Integer.valueOf(Integer.parseInt(hrid))));
                ++pageIndex;
            }

            if (masterResourceMap.containsKey(hrid)) {
                pageResources.add((ResourceValue) masterResourceMap.get(hrid));
                pageIds.add(Integer.parseInt(hrid));


                // A chunk closes only on reaching exactly chunckSize. Fresh lists are then started
                // so the stored page is not changed by later adds.
                if (pageResources.size() == chunckSize) {
                    pageResourceMap.put(pageIndex, pageResources);
                    pageIdListByPage.put(pageIndex, pageIds);
                    pageResources = new ArrayList();
                    pageIds = new ArrayList();
                    ++pageIndex;
                }
            }

        }
        // Flushes the last partial chunk; pageIndex is not advanced because no page follows.
        if (!pageResources.isEmpty()) {
            pageResourceMap.put(pageIndex, pageResources);
            pageIdListByPage.put(pageIndex, pageIds);
        }

        return new kotlin.Pair(pageResourceMap, pageIdListByPage);
    }
}
