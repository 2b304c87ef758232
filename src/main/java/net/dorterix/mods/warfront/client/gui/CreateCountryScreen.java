/*
 * Lists nations as flag buttons and opens CountryEmpiresScreen for the one picked. m_7856_ builds
 * a code-to-name map per row and, for each entry, a ButtonImage whose texture is that code's flag.
 * Codes or names found in teams get a shifted texture region, a different tooltip and f_93623_
 * cleared. A click passes the code, the name and the code's color from colors to the next screen,
 * which puts that color into its create command.
 */
package net.dorterix.mods.warfront.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.dorterix.mods.warfront.client.gui.widgets.ButtonImage;

@OnlyIn(value = Dist.CLIENT)
public class CreateCountryScreen extends Screen {
    /**
     * Checked against both the code and the display name, so either form marks a nation as taken.
     */
    List<String> teams;
    public CreateCountryScreen(List<String> teams)
{
    super(new TextComponent("Create a country"));
    this.teams = teams;
}

@Override
protected void m_7856_() {
    // Every code in row1 and row2 has an entry here, so colors.get finds a color for each shown
    // flag; some codes share one, such as pl and cz.
    Map<String,String> colors = new HashMap<String,String>();
    colors.put("de","aqua");
    colors.put("pl","red");
    colors.put("ru","dark_blue");
    colors.put("ua","yellow");
    colors.put("cz","red");
    colors.put("pk","dark_green");
    colors.put("cu","blue");
    colors.put("us","light_purple");
    colors.put("fr","dark_aqua");
    colors.put("at","dark_red");
    colors.put("uk","dark_blue");
    List<Map<String,String>> allNations =new ArrayList<Map<String,String>>();
    // At f_96543_ 480, defY is (int)17.5 times 2, which is 34, and x starts at 50.
    int defY = (int)(this.f_96543_ * 0.036458333333333336)*2;
    int y =defY;
    int x = (int)(this.f_96543_ * 0.052083333333333336)*2;
    Map<String,String> row1 = new HashMap<String,String>();
    row1.put( "de","Germany");
    row1.put("pl", "Poland");
    row1.put("ru", "Russia");
    row1.put("ua", "Ukraine");
    row1.put("cz", "Czech Republic");
    row1.put("pk", "Pakistan");
    row1.put("cu", "Cuba");

    Map<String,String> row2 = new HashMap<String,String>();
    row2.put("us", "United States of America");
    row2.put("fr", "France");
    row2.put("uk", "United Kingdom");
    row2.put("at", "Austria");

    allNations.add(row1);
    allNations.add(row2);
    m_169413_();
    for(Map<String,String> map:allNations){
        for(Map.Entry<String,String> entry:map.entrySet()){
            // exists decides three things below: the texture's v offset, the tooltip text and
            // whether f_93623_ is cleared.
            boolean exists = this.teams.contains(entry.getKey())||this.teams.contains(entry.getValue());

            // The sixth argument moves the texture region down by three times the doubled flag
            // height for taken nations and is 0 for the rest.
            ButtonImage img = new ButtonImage(y,x,100,60,0,exists?(int)(this.f_96543_ * 0.05555555555555555*0.6)*3*2:0,(int)(this.f_96543_ * 0.05555555555555555*0.6)*2,(int)(this.f_96543_ * 0.05555555555555555*0.6)*2*2,new ResourceLocation("wf","textures/gui/flags/"+entry.getKey()+".png"),(int)(this.f_96543_ * 0.052083333333333336)*2,(int)(this.f_96543_ * 0.05555555555555555*0.6)*4*2,(button) -> {
                button.m_93650_(0.7f);
                ((ButtonImage) button).clicked =true;
               // Opening the new screen from this handler replaces this one; the color passed is
               // colors.get on the same code as the flag.
               Minecraft.m_91087_().m_91152_(new CountryEmpiresScreen(entry.getKey(),entry.getValue(),colors.get(entry.getKey())));
            }, (button, ms, mouseX, mouseY) -> {
                this.m_96602_(ms,new TextComponent(exists?entry.getValue()+" already exists!":"Click to select "+entry.getValue()),mouseX,mouseY);
            },new TextComponent(entry.getValue()));
            img.m_93674_((int) (this.f_96543_ * 0.052083333333333336)*2);
            img.setHeight((int) (this.f_96543_ * 0.05555555555555555 * 0.6)*2);
            if(exists){
                img.f_93623_ = false;
            }
            this.m_142416_(img);

            // Each entry moves y by f_96543_*0.125, which is 60 at 480. After a map, y returns to
            // defY and x steps on, so each map forms its own line of flags.
            y+= this.f_96543_ * 0.0625*2.0;
        }
        y = defY;
        x += ((int)(this.f_96543_ * 0.05555555555555555*0.6)+6)*2;
    }


}
    @Override
    public void m_96624_(){
        super.m_96624_();
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(ms);
        ms.m_85836_();
        float size = (float)(this.f_96543_ * 0.0010416666666666667 * 2.0);
        ms.m_85841_(size, size, size);
        this.m_93215_(ms, this.f_96547_, this.f_96539_, this.f_96543_/2/2, 10, 16777215);
        ms.m_85849_();
        super.m_6305_(ms, mouseX, mouseY, partialTicks);
    }
}
