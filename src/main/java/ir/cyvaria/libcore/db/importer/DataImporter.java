package ir.cyvaria.libcore.db.importer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.charge.core.AssetReader;
import app.charge.core.JsonConverter;
import app.charge.core.SettingManager;
import app.payment.model.DetailResponse;
import app.payment.model.MainResponse;
import app.payment.model.Node;
import app.payment.model.NodeResponse;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.dao.DetailsDao;
import ir.cyvaria.libcore.db.dao.NodeDao;
import ir.cyvaria.libcore.db.entity.Bank;
import ir.cyvaria.libcore.db.entity.NodeDetailEntity;
import ir.cyvaria.libcore.db.entity.NodeEntity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Seeds the local database from the assets: the bank list (card prefixes and logos) is written
 * every run, while the offline main page, its nodes and the product details are only added where
 * nothing is stored yet, so data saved from the server is never overwritten. A missing or
 * unreadable asset skips its part.
 */
public final class DataImporter implements Importer {
    public static final String BANKS_ASSET = "banks.json";
    public static final String MAIN_ASSET = "main.json";
    public static final String NODES_ASSET = "nodes.json";
    public static final String DETAILS_ASSET = "details.json";

    private final SettingManager settingManager;
    private final BankRepository localBankService;
    private final NodeDao nodeDao;
    private final DetailsDao detailDao;
    private final AssetReader assetHelper;
    private final JsonConverter serializationHelper;

    public DataImporter(SettingManager settingManager, BankRepository localBankService, NodeDao nodeDao,
                        DetailsDao detailDao, AssetReader assetHelper, JsonConverter serializationHelper) {
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(localBankService, "localBankService");
        Intrinsics.checkNotNullParameter(nodeDao, "nodeDao");
        Intrinsics.checkNotNullParameter(detailDao, "detailDao");
        Intrinsics.checkNotNullParameter(assetHelper, "assetHelper");
        Intrinsics.checkNotNullParameter(serializationHelper, "serializationHelper");
        this.settingManager = settingManager;
        this.localBankService = localBankService;
        this.nodeDao = nodeDao;
        this.detailDao = detailDao;
        this.assetHelper = assetHelper;
        this.serializationHelper = serializationHelper;
    }

    @Override
    public void run() {
        importBanks();
        importMainPage();
        importNodes();
        importDetails();
    }

    private <T> T read(String fileName, Class<T> cls) {
        String json = this.assetHelper.readAsset(fileName);
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            return this.serializationHelper.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void importBanks() {
        Bank[] banks = read(BANKS_ASSET, Bank[].class);
        if (banks != null && banks.length > 0) {
            this.localBankService.saveBanks(Arrays.asList(banks));
        }
    }

    /**
     * The stored main page is what the dashboard shows before the server answers; the seed is used
     * only while none is stored.
     */
    private void importMainPage() {
        MainResponse stored;
        try {
            stored = this.settingManager.getMainResponse();
        } catch (Exception e) {
            stored = null;
        }
        MainResponse seed = read(MAIN_ASSET, MainResponse.class);
        if (seed == null) {
            return;
        }
        if (stored == null) {
            this.settingManager.setMainResponse(seed);
        }
        insertMissing(seed.getNodes());
    }

    /**
     * The nodes below the main tiles (the lists a tile opens).
     */
    private void importNodes() {
        NodeResponse seed = read(NODES_ASSET, NodeResponse.class);
        if (seed != null && seed.getNodes() != null) {
            insertMissing(seed.getNodes());
        }
    }

    private void insertMissing(List<Node> nodes) {
        List<NodeEntity> missing = new ArrayList<>();
        for (Node node : nodes) {
            if (this.nodeDao.findById(node.getId()) == null) {
                missing.add(EntityMapper.mapNodeDtoToEntity(node));
            }
        }
        if (!missing.isEmpty()) {
            this.nodeDao.insertAll(missing);
        }
    }

    private void importDetails() {
        DetailResponse[] details = read(DETAILS_ASSET, DetailResponse[].class);
        if (details == null) {
            return;
        }
        for (DetailResponse detail : details) {
            if (this.detailDao.findByProductAndNode(detail.getProductId(), detail.getNodeId()) == null) {
                List<NodeDetailEntity> rows = new ArrayList<>();
                rows.add(EntityMapper.convertResponseToEntity(detail));
                this.detailDao.insertAll(rows);
            }
        }
    }
}
