/*
 * Checks ToolAuthorizationChecker's country rules without the app's real repositories. checker()
 * backs SettingsImpl with a dynamic proxy that answers every call with a DefaultUserItem for the
 * given country, and MaterialRepository with a proxy that answers with one Material carrying the
 * given DX hierarchy. decision() builds a service request for one fixed tool with the given tool
 * type and subscribes to checkAuthorization. It waits with ServiceRequestTest.await until a value
 * arrives and returns the first one. countryRules then varies country, hierarchy and tool type,
 * and also checks isVcCountry.
 */
package com.landalia.mobile.tool_id_new.common.service.authorization;

import static com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest.ServiceRequestTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landalia.mobile.tool_id_new.LandaliaTestApplication;
import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.prefs.SettingsImpl;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ToolMetaData;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.Tool;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;
import com.landalia.mobile.tool_id_new.module.businesscard.model.OrderSupport;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.module.login.session.model.DefaultUserItem;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = LandaliaTestApplication.class)
public class ToolAuthorizationCheckerTest {

  /** The checker as the app builds it, for a user in the given country whose DX material has the given hierarchy. */
  private static ToolAuthorizationChecker checker(String country, String dxHierarchy) {
    // Every proxied method returns a DefaultUserItem whatever its arguments. A method whose return
    // type cannot hold one throws ClassCastException when called.
    UserRepository countries = (UserRepository) Proxy.newProxyInstance(UserRepository.class.getClassLoader(),
        new Class<?>[] {UserRepository.class}, (proxy, method, args) -> new DefaultUserItem(country, country));
    // The material number matches the tool's in decision(). Only the DX hierarchy varies, and
    // every other field is empty, zero or false.
    Material material = Material.builder().setMaterialNo("2043211").setImageUrl("").setLastSyncDate(new Date())
        .setDocumentsTargetId(new ArrayList<>()).setRelatedProductsTargetId(new ArrayList<>())
        .setVideoSupportTargetId(new ArrayList<>()).setVideoApplicationTargetId(new ArrayList<>())
        .setApplicationDescription(new ArrayList<>()).setShortDescription("").setRangeId("")
        .setProactiveServiceAlertRequired(false).setProactiveServiceAlertInterval(0F)
        .setDxProdHierarchyIdentifier(dxHierarchy).build();
    // Any call, for any material number, gets an Observable of this single material.
    MaterialRepository materials = (MaterialRepository) Proxy.newProxyInstance(MaterialRepository.class.getClassLoader(),
        new Class<?>[] {MaterialRepository.class}, (proxy, method, args) -> Observable.just(material));
    // The same proxy fills both repository parameters, so both report the one country.
    return new ToolAuthorizationChecker(new SettingsImpl(countries, countries, RuntimeEnvironment.getApplication()), materials);
  }

  /** 0 lets the request through, 1 refuses it (restricted country), 2 sends the user to customer service. */
  private static int decision(String country, String dxHierarchy, String toolType) throws InterruptedException {
    // The tool and the order support are the same in every decision. Only the tool type passed in
    // changes the request.
    Tool tool = Tool.builder().setCustomerId("1000001").setToolId("80000002").setSerialNo("2277104")
        .setMaterialNo("2043211").setToolEquipmentNo("80000002").build();
    ServiceRequest request = ServiceRequest.builder().setToolMetaData(ToolMetaData.builder().setTool(tool)
        .setToolType(toolType).setToolGroup("Purchased").setCustomerSerialNumber("").build())
        .setRepairOrderSupport(OrderSupport.builder().setTimePromise(3).setRepairCostLimit(250).setQuoteRequired(false)
            .setBatteryDrivenTool(false).setLtsTimePromiseActive(false).setCurrency("EUR").setLoanToolOptionAvailable(false)
            .setPoRequired(false).setQuoteCeiling(250).setDangerousGoodCategory("").setInBoundPackaging("Box")
            .setDefaultPickupDate("").build()).build();
    // test() subscribes at once. The result can come later, so await polls until a value is there.
    TestObserver<Integer> result = checker(country, dxHierarchy).checkAuthorization(request).test();
    await(() -> result.valueCount() > 0);
    // Only the first emitted value is read. Any later ones are ignored.
    return result.values().get(0);
  }

  @Test
  public void countryRules() throws Exception {
    // battery tools ("B ...") may not be sent in from the Netherlands
    assertEquals(1, decision("NL", null, "B 22"));
    // The same battery type passes in Germany, and a non-battery type passes in the Netherlands,
    // so a refusal needs both the country and the type.
    assertEquals(0, decision("DE", null, "B 22"));
    assertEquals(0, decision("NL", null, "DD 150"));
    // in Japan, DX tools of the GFXE1/GFXV1 hierarchies go through customer service
    assertEquals(2, decision("JP", "GFXE1-0042", "DX 5"));
    assertEquals(2, decision("JP", "GFXV1-0007", "DX 5"));
    // A JP user with an FST001 material passes, and so does a DE user with a GFXE1 material, so
    // customer service needs both Japan and one of the two hierarchies.
    assertEquals(0, decision("JP", "FST001", "DX 5"));
    assertEquals(0, decision("DE", "GFXE1-0042", "DX 5"));
    // "VC" tools count in the Benelux countries
    assertTrue(checker("BE", null).isVcCountry("VC 40"));
    assertTrue(checker("LU", null).isVcCountry("VC 40"));
    // The Netherlands is not counted for VC, and in Belgium a DD type is not counted.
    assertFalse(checker("NL", null).isVcCountry("VC 40"));
    assertFalse(checker("BE", null).isVcCountry("DD 150"));
  }
}
