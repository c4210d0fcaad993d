import re,glob,sys,os,subprocess
T=sys.argv[1]
# sources: link src/main/java into T/java-src, less the pom's excludes unless argv[2] is 'all'
ex=set() if sys.argv[2:]==['all'] else set(re.findall(r'<exclude>([^<]+)</exclude>',open('pom.xml').read()))
import shutil as _s; _s.rmtree(T+'/java-src',ignore_errors=True)
for f in glob.glob('src/main/java/**/*.*',recursive=True):
    rel=os.path.relpath(f,'src/main/java')
    if rel not in ex:
        os.makedirs(os.path.dirname(T+'/java-src/'+rel),exist_ok=True); os.symlink(os.path.abspath(f),T+'/java-src/'+rel)
import zipfile,shutil
for a in glob.glob(T+'/aar-files/*.aar'):
    d=T+'/aar/'+os.path.basename(a)[:-4]
    shutil.rmtree(d,ignore_errors=True)
    zipfile.ZipFile(a).extractall(d)
    if os.path.exists(d+'/classes.jar'):
        zipfile.ZipFile(d+'/classes.jar').extractall(T+'/classes')
libs=sorted(glob.glob(T+'/aar/*'))
FW='/usr/share/android-framework-res/framework-res.apk'
fw=set(re.findall(r'android:attr/([A-Za-z0-9_]+)',subprocess.run(['aapt','dump','resources',FW],capture_output=True,text=True).stdout))
files=[f for d in libs for f in glob.glob(d+'/res/**/*.xml',recursive=True)]
import shutil
for d in libs:
    for q in glob.glob(d+'/res/*-v*'):
        m=re.search(r'-v(\d+)',q)
        if m and int(m.group(1))>29: shutil.rmtree(q)
files=[f for f in files if os.path.exists(f)]
allm={}
removed=set()
for f in files:
    s0=open(f,encoding='utf-8').read()
    for m in re.finditer(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>',s0,re.S):
        for x in re.findall(r'<attr[^>]*name="android:([A-Za-z0-9_]+)"',m.group(2)):
            if x not in fw: removed.add((m.group(1),x))
for f in files:
    s=open(f,encoding='utf-8').read()
    allm.update(dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>',s)))
for f in files:
    s=open(f,encoding='utf-8').read(); t=s
    t=re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>','',t)
    t=re.sub(r'@macro/([A-Za-z0-9_.]+)',lambda m: allm[m.group(1)],t)
    t=re.sub(r'<id name="([^"]+)"\s*/>',r'<item type="id" name="\1"/>',t)
    t=re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"',r'<attr name="\1"',t)
    t=re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',r'<item name="\1" type="dimen">\2</item>',t)
    g=lambda n: n not in fw
    t=re.sub(r'<attr name="android:([A-Za-z0-9_]+)"\s*/>',lambda m: '' if g(m.group(1)) else m.group(0),t)
    t=re.sub(r'<item name="android:([A-Za-z0-9_]+)">[^<]*</item>',lambda m: '' if g(m.group(1)) else m.group(0),t)
    t=re.sub(r'\sandroid:([A-Za-z0-9_]+)="[^"]*"',lambda m: '' if g(m.group(1)) else m.group(0),t)
    if '/layout' in f: t=t.replace('"@id/','"@+id/')
    if t!=s: open(f,'w',encoding='utf-8').write(t)
pk=[]
for d in libs:
    if os.path.isdir(d+'/res'):
        pk.append(re.search(r'package="([^"]+)"',open(d+'/AndroidManifest.xml').read()).group(1))
os.makedirs(T+'/generated-sources/r',exist_ok=True)
cmd=['aapt','package','-f','-m','-J',T+'/generated-sources/r','-M','src/main/AndroidManifest.xml','-S','src/main/res']
for d in libs:
    if os.path.isdir(d+'/res'): cmd+=['-S',d+'/res']
cmd+=['--auto-add-overlay','-I',FW,'--extra-packages',':'.join(pk),'-F',T+'/resources.ap_']
for d in libs:
    if os.path.isdir(d+'/assets'): cmd+=['-A',d+'/assets']
subprocess.run(cmd,check=True)
# styleable entries for framework attrs newer than the packaging framework point at the library's own attr of that name
for r in glob.glob(T+'/generated-sources/r/**/R.java',recursive=True):
    s=open(r).read(); add=[]
    for st,x in removed:
        f=st+'_android_'+x
        if re.search(r'\b'+st+'_'+x+r'\s*=',s) and not re.search(r'\b'+f+r'\s*=',s):
            add.append('        public static final int %s=R.styleable.%s_%s;\n'%(f,st,x))
    if add:
        s=s.replace('public static final class styleable {\n','public static final class styleable {\n'+''.join(add),1)
        open(r,'w').write(s)
